/*
 * Cycles through an array of sprites, moving to the next frame each time the elapsed time passes a
 * fixed delay. A constructor or setFrames loads the frames and resets the counters. update is then
 * called every tick, and getFrames returns the sprite for the current frame. Texture regions are
 * each wrapped in a new Sprite whose texture is switched to linear filtering.
 */
package utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {
	private Sprite[] frames;

	private float delay;
	private float time;

	private int currentframe;
	private int timesplayed;
	
	/**
	 * Leaves frames null, so setFrames must run before update or getFrames is called.
	 */
	public Animation()
	{
		
	}
	
	public Animation(TextureRegion[] frames) {
		this(frames, 0);
	}

	public Animation(TextureRegion[] frames, float delay) {
		setFrames(frames, delay);
	}
	
	public Animation(Sprite[] sprites, float delay)
	{
		this.frames=sprites;
		this.delay=delay;
		time=0;
		currentframe=0;
		timesplayed=0;
		
	}

	public void setFrames(TextureRegion[] frames, float delay) {
		this.frames = new Sprite[frames.length];
		
		for(int i = 0 ; i < frames.length;i++)
		{
			this.frames[i] = new Sprite(frames[i]);
			this.frames[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		
		
		this.delay = delay;
		time = 0;
		currentframe = 0;
		timesplayed = 0;
	}

	/**
	 * A delay of zero or less freezes the animation on its current frame; without this guard the
	 * loop below would never end.
	 */
	public void update(float dt) {
		if (delay <= 0)
			return;

		time += dt;
		// Leftover time carries over, so a large dt can skip frames: with delay 0.1 and dt 0.25,
		// two steps run and 0.05 remains.
		while (time >= delay) {
			step();
		}
	}

	private void step() {
		time -= delay;
		currentframe++;
		// Wraps to frame 0 after the last frame; timesplayed counts single steps, not full loops.
		if (currentframe == frames.length ) {
			currentframe = 0;
		}
		timesplayed++;
	}

	public Sprite getFrames() {
		
		return frames[currentframe];
	}

	public float getTime() {
		return time;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public float getDelay() {
		return delay;
	}

	public void setDelay(float delay) {
		this.delay = delay;
	}

	public int getCurrentframe() {
		return currentframe;
	}

	public void setCurrentframe(int currentframe) {
		this.currentframe = currentframe;
	}

	public int getTimesplayed() {
		return timesplayed;
	}

	public void setTimesplayed(int timesplayed) {
		this.timesplayed = timesplayed;
	}

}
