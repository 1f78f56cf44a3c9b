/*
 * A second colored image in its own lane crosses the screen the same way Hinh does and speeds up
 * past a quarter of the width. It checks neither collisions nor score.
 */
package edu.alsanex.SpeedColor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Hinh2 extends Image{
	TextureRegion regions;
	float alpha = 0;
	int direction;
	PlayScreen screen;
	MoveByAction move;
	public Hinh2(TextureAtlas.AtlasRegion regions, PlayScreen screen) {				
        super(regions);
        setOrigin(getWidth() / 2, getHeight() / 2);
        int lane = Config.random(1, 4);
        // Lanes 1 to 4 plus an offset of 25 give y values of 75, 125, 175 or 225, which lie
        // between the rows Hinh uses.
        this.setY(lane*50+25);        
        this.screen = screen;
        move = new MoveByAction();
    }
	@Override
	public void act(float delta) {
		 super.act(delta);
		if((getX()> SpeedColor.VIEWPORT.x/4 & direction==1)| (getX()<(3*SpeedColor.VIEWPORT.x/4) & direction ==2)) {
			dichuyen1();
			direction=0;}
    }
	public void dichuyen() {
		
		move.setDuration(Config.tocdo+2);
		direction = Config.random(1, 2);
		if(direction==1) {
    		move.setAmountX(SpeedColor.VIEWPORT.x+50);
    	}
    	else {	
    		// A right-to-left move starts at the right edge and travels the full width plus 50, so
    		// it ends off-screen.
    		this.setX(SpeedColor.VIEWPORT.x);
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
}
