package com.gameboy.realbasketballstar;

/**
 * Ads, leaderboard and achievements, handed to BasketBall by its launcher.
 */
public interface GoogleServices {
	void hideAllAdds();

	void showAllAdds();

	void showBottomAdd();

	/**
	 * Time mode's game over submits the score here; PlayTest expects 150 after one basket.
	 */
	void submitScore(int score);

	void showScores();

	void getAchievementsGPGS();

	void unlockAchievementGPGS(String achievementId);

	boolean isvideoAvailable();
}
