/*
 * Stand-in for Google Play Games and the ads service, which are not part of this build: every call
 * is only logged, and no video ad is ever available.
 */
package com.gameboy.realbasketballstar;

import com.badlogic.gdx.Gdx;

public class GoogleServicesStandIn implements GoogleServices {
	private static final String TAG = "GoogleServices";

	@Override
	public void hideAllAdds() {
		Gdx.app.log(TAG, "hideAllAdds");
	}

	@Override
	public void showAllAdds() {
		Gdx.app.log(TAG, "showAllAdds");
	}

	@Override
	public void showBottomAdd() {
		Gdx.app.log(TAG, "showBottomAdd");
	}

	@Override
	public void submitScore(int score) {
		Gdx.app.log(TAG, "submitScore " + score);
	}

	@Override
	public void showScores() {
		Gdx.app.log(TAG, "showScores");
	}

	@Override
	public void getAchievementsGPGS() {
		Gdx.app.log(TAG, "getAchievementsGPGS");
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		Gdx.app.log(TAG, "unlockAchievementGPGS " + achievementId);
	}

	@Override
	public boolean isvideoAvailable() {
		return false;
	}
}
