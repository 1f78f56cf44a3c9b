/*
 * A fixed colored strip across the top 50 units, placed in one of three column thirds. Its act is
 * overridden with an empty body, so no actions run on it.
 */
package edu.alsanex.SpeedColor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Nen extends Image {
	TextureRegion regions;	
    public Nen(TextureAtlas.AtlasRegion regions, int lane) {
        super(regions);
        setOrigin(getImageWidth() / 2, getImageHeight() / 2);
        
        this.setY(SpeedColor.VIEWPORT.y-50);
        
        // A lane outside 1 to 3 leaves x unchanged.
        if(lane == 1) {
         this.setX(0);
        }
        if (lane == 2) {
        	 this.setX(SpeedColor.VIEWPORT.x/3);
        }
        if (lane == 3) {
       	 	this.setX(2*SpeedColor.VIEWPORT.x/3);
        }
    }
	@Override
	public void act(float delta) {

    }
}
