/*
 * The screen owns the stage, the assets, the column colors and the score for one game of matching
 * a moving image to a background column. Assets load synchronously in the constructor. show gives
 * input to the stage and calls resetGame, which clears the stage and rebuilds the background,
 * three colored columns, both moving images and the score label. Hinh calls back into resetGame,
 * addLabelScore and addLabel when a round ends. render acts the stage before drawing it on every
 * frame.
 */
package edu.alsanex.SpeedColor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class PlayScreen implements Screen{
	private TextureAtlas atlas;
	private BitmapFont fontScore;
	private BitmapFont font;
	public static Label label; 
	public static Label labelScore;
	private Nen nen; 
	public Hinh hinh;	  
	public Hinh2 hinh2;
	public int nenColor1; 
	public int nenColor2; 
	public int nenColor3; 
	public int hinhColor;
	
	public int spare = 0;
	public int score = 0;	
	public MyStage stage ;
	
	 public PlayScreen(SpeedColor game) {
		 stage = new MyStage(0,0,true);
		 stage.setPlayScreen(this);
		 // The color ids 1, 2 and 3 are the same type codes that addNen and addHinh use.
		 nenColor1 = 1;nenColor2 = 2;nenColor3 = 3;
		 game.manager.load("data/dulieu.atlas", TextureAtlas.class);
		 game.manager.load("data/flappyfont.fnt", BitmapFont.class);
		 game.manager.load("data/whitetext.fnt", BitmapFont.class);
		 // finishLoading blocks until every queued asset has loaded, so the get calls below find
		 // them ready.
		 game.manager.finishLoading();
		 atlas = game.manager.get("data/dulieu.atlas", TextureAtlas.class);		 
		 fontScore = game.manager.get("data/flappyfont.fnt", BitmapFont.class);
		 font = game.manager.get("data/whitetext.fnt", BitmapFont.class);
		 // These constructor actors are replaced when show calls resetGame, because resetGame
		 // clears the stage first.
		 int x = Config.random(1, 3);
		 addBackground();
		 addNen(1,x);
		 addNen(2,2);
		 addNen(3,3);
		 addLabel(0);
		 Gdx.input.setCatchBackKey(true);
	    }
	@Override
    public void render(float delta) {
        stage.act(delta);
        // Clear the screen
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw the stage
        stage.draw();
    }
	@Override
    public void resize(int width, int height) {
        // The viewport is always the fixed SpeedColor.VIEWPORT size; the width and height passed
        // in are not used.
        stage.setViewport(SpeedColor.VIEWPORT.x, SpeedColor.VIEWPORT.y, false);        
     // Clear the screen
        Gdx.gl.glClearColor(1F, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw the stage
        stage.draw();
    }
    @Override
    public void show() {
        // Set the ui as the input processor
        Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
        resetGame();
    }

    @Override
    public void hide() {
        // hide calls dispose, which has an empty body, so nothing is released here.
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
    
    private void addNen(int lane, int type) {
        if(type==1) {
           	nen = new Nen(atlas.findRegion("vang"), lane);	
           }
           if(type==2) {
           	nen = new Nen(atlas.findRegion("xanh"), lane);	
           }
           if(type==3) {
           	nen = new Nen(atlas.findRegion("do"), lane);	
           }
        
        stage.addActor(nen);
    }
    
    private void addHinh() {    	   
    	int i = Config.random(1, 3);
    	if(i==1) {
         	hinh = new Hinh(atlas.findRegion("vang1"), this);	
         }
         if(i==2) {
         	hinh = new Hinh(atlas.findRegion("xanh1"), this);	
         }
         if(i==3) {
         	hinh = new Hinh(atlas.findRegion("do1"), this);	
         }
         
         // hinhColor keeps the type code, which Hinh compares with the column colors to decide
         // whether the round scores.
         hinhColor = i;
         stage.addActor(hinh);
    }    
    private void addHinh2() { 
    	int j = Config.random(1, 3);
    	if(j==1) {
         	hinh2 = new Hinh2(atlas.findRegion("do2"), this);	
         }
         if(j==2) {
         	hinh2 = new Hinh2(atlas.findRegion("xanh2"), this);	
         }
         if(j==3) {
         	hinh2 = new Hinh2(atlas.findRegion("vang2"), this);	
         }
        
        
        stage.addActor(hinh2);
    }
    
    public void resetGame() {
    	stage.roundRunning = 1;
    	// Clearing first removes the previous images, labels and columns, so each round starts
    	// with a single set.
    	stage.clear();
        int x = Config.random(1, 3);
        nenColor1 = 1; nenColor2 = 2; nenColor3 = 3;
        // Swaps color x into column 1 with whichever column held it, so each color appears once;
        // for example, x = 3 gives 3, 2, 1.
        if(x==2) {nenColor1 = 2; nenColor2 = 1;}
        if(x==3) {nenColor1 = 3; nenColor3 = 1;}
        addBackground();
        addNen(1,nenColor1); 
        addNen(2,nenColor2);
    	addNen(3,nenColor3);
    	addHinh();
    	addHinh2();  
    	addLabelScore();
    	// Motion starts only after both images have been added to the stage.
    	hinh.dichuyen();
    	hinh2.dichuyen();
    	
    }
    
    public void addLabelScore() {
    	Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = fontScore;
        labelScore = new Label("" + score, textStyle );
        labelScore.setPosition(SpeedColor.VIEWPORT.x/2 - labelScore.getWidth()/2, SpeedColor.VIEWPORT.y - labelScore.getHeight());
        
        stage.addActor(labelScore);
    	
    }
    public void addLabel(int bestScore) {
    	Label.LabelStyle textStyle = new Label.LabelStyle();
        textStyle.font = font;
        // Scaling changes the shared font's data, so every label using this font is drawn at half
        // size.
        textStyle.font.getData().setScale(.5f, .5f);
        label = new Label("Game Over", textStyle);
        label.setPosition(SpeedColor.VIEWPORT.x/2 - label.getWidth()/2, SpeedColor.VIEWPORT.y/2 + label.getHeight()/2 + 40);
        stage.addActor(label);
        label = new Label("Best " + bestScore, textStyle);
        label.setPosition(SpeedColor.VIEWPORT.x/2 - label.getWidth()/2, SpeedColor.VIEWPORT.y/2 - label.getHeight()/2);
        stage.addActor(label);
    }
    private void addBackground() {
        Image background = new Image(atlas.findRegion("nen"));
        stage.addActor(background);
    }
}
