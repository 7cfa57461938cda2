/*
 * Sets up three static orthographic cameras, each centred on its viewport. box2dCam spans the
 * physics world size from GameVars, while pageCam and extraCam each span 800 by 480. init must run
 * before anything projects or unprojects through them, such as the gesture and cheer code.
 */
package utils;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class Cams {
	
	public static OrthographicCamera box2dCam;
	public static OrthographicCamera extraCam;
	public static OrthographicCamera pageCam;
	
	public static void init()
	{
		
		box2dCam = new OrthographicCamera();
		box2dCam.viewportWidth = GameVars.world_width;
		box2dCam.viewportHeight = GameVars.world_height;
		// Centring puts world (0,0) at the bottom-left corner of the view, so the whole width by
		// height area is visible.
		box2dCam.position.set(box2dCam.viewportWidth / 2,box2dCam.viewportHeight / 2, 0);
		box2dCam.update();
		pageCam = new OrthographicCamera();
		pageCam.viewportWidth = 800;
		pageCam.viewportHeight = 480;
		pageCam.position.set(pageCam.viewportWidth / 2,pageCam.viewportHeight / 2, 0);
		pageCam.update();
		extraCam = new OrthographicCamera();
		extraCam.viewportWidth = 800;
		extraCam.viewportHeight = 480;
		extraCam.position.set(extraCam.viewportWidth / 2,extraCam.viewportHeight / 2, 0);
		extraCam.update();
	}

}
