/*
 * A colored image crosses the screen sideways and speeds up once it passes a quarter of the width.
 * It is judged when it reaches the top or leaves either side. Reaching the top over the column
 * whose color equals PlayScreen.hinhColor adds to the score and calls resetGame. Any other ending
 * saves the high score, shows the game-over labels and stops the round.
 */
package edu.alsanex.SpeedColor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Hinh extends Image {
	TextureRegion regions;
	PlayScreen screen;
	float alpha = 0;
	MoveByAction move;
	int direction;
	private static Preferences prefs;
	int lane;
	public Hinh(TextureAtlas.AtlasRegion regions, PlayScreen screen) {
        super(regions);
        setOrigin(getWidth() / 2, getHeight() / 2);
        // Lanes 2 to 4 give y values of 100, 150 or 200.
        lane = Config.random(2, 4);
        this.setY(lane*50);        
        this.screen = screen;
        move = new MoveByAction();
    }
	@Override
	public void act(float delta) {
		 super.act(delta);
		// This runs only once per crossing because direction is set to zero afterwards. With tocdo
		// at 2, the 4 s move (tocdo plus 2) is replaced by a 1 s move (tocdo minus 1).
		if((getX()> SpeedColor.VIEWPORT.x/4 & direction==1)| (getX()<(3*SpeedColor.VIEWPORT.x/4) & direction ==2)) {
			dichuyen1();
			direction=0;}
		if(getX()>SpeedColor.VIEWPORT.x | (getX()+this.getImageWidth()<0)) {
			luudiem();
			screen.addLabel(docdiem());
			screen.stage.roundRunning =0;
			screen.stage.choi=false;
			SpeedColor.sounds.get(Config.SoundHit).play();
			screen.hinh.remove();
			screen.hinh2.remove();
			
		} else
		if(getY()>=SpeedColor.VIEWPORT.y-getImageHeight()) {		
		// The columns are thirds of the width. An x between two thirds of the width minus half the
		// image width and two thirds of the width matches no column, so it counts as a miss.
		if((getX()<=SpeedColor.VIEWPORT.x/3 & screen.nenColor1==screen.hinhColor)|
			(getX()> SpeedColor.VIEWPORT.x/3 & getX()<=(SpeedColor.VIEWPORT.x*2/3 - this.getImageWidth()/2) 
					& screen.nenColor2 == screen.hinhColor)|
			(getX()>(SpeedColor.VIEWPORT.x*2)/3 & screen.nenColor3==screen.hinhColor))
		{  
			screen.score++;
			this.clearActions();
			screen.addLabelScore();
			screen.hinh.remove();
			screen.hinh2.remove();
			screen.resetGame();
			SpeedColor.sounds.get(Config.SoundScore).play();
		}
		else {
			luudiem();
			screen.addLabel(docdiem());
			screen.stage.roundRunning =0;
			screen.stage.choi=false;
			SpeedColor.sounds.get(Config.SoundHit).play();
			screen.hinh.remove();
			screen.hinh2.remove();
		}}
    }
	public void dichuyen() {
		direction = Config.random(1, 2);
		if(direction==1) {
    		move.setDuration(Config.tocdo+2);
    		move.setAmountX(SpeedColor.VIEWPORT.x+50);
    	}
    	else {	
    		this.setX(SpeedColor.VIEWPORT.x);
    		move.setDuration(Config.tocdo+2);        
    		move.setAmountX(-SpeedColor.VIEWPORT.x-50);
    		}
        addAction(move);		
	}
    public void dichuyen1() {
    	 if(direction==1) {
    		this.removeAction(move);
     		move.setDuration(Config.tocdo-1);
     		move.setAmountX(SpeedColor.VIEWPORT.x+50);
     	}
     	else {	
     		this.removeAction(move);
     		move.setDuration(Config.tocdo-1);      
     		move.setAmountX(-SpeedColor.VIEWPORT.x-50);
     		}
     	move.restart();
         addAction(move);
     }
    /**
     * Cancels the sideways move and rises by the viewport height plus 50 over one second, which
     * brings act to the top check.
     */
    public void dichuyenlen() {
    	this.removeAction(move);
    	move.setDuration(1);
    	move.setAmountX(0);
    	move.setAmountY(SpeedColor.VIEWPORT.y+50);
    	move.restart();
        addAction(move);
    }
    /**
     * Creates a stored high score of 0 if none exists, then raises it only when the current score
     * is larger.
     */
    public void luudiem() {
 	   prefs = Gdx.app.getPreferences("SpeedColor");
 	   if (!prefs.contains("highScore")) {
 	        prefs.putInteger("highScore", 0);
 	        prefs.flush();
 	    }
 	   if(prefs.getInteger("highScore")<screen.score) {
    	prefs.putInteger("highScore", screen.score);
    	prefs.flush();}
    }
    /**
     * Reads the static prefs that luudiem assigns, so luudiem must run before this.
     */
    public static int docdiem() {
    	return prefs.getInteger("highScore");
    }
}
