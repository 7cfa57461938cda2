/*
 * Stores the player's progress and choices in a libGDX Preferences store. init opens the store and
 * writes a default for each key that is absent. After that, the static getters and setters read
 * and write single values, and each setter flushes straight away. Ball and scene unlock flags are
 * kept as numbers joined by "+": setBalls and setScenes build these strings, and getBalls and
 * getScene parse them into the GameVars unlock arrays. init must run before any other method,
 * since prefs is null until then.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public abstract class State {

    /**
     * This is the shared store that every accessor reads and writes, and only init assigns it.
     */
    public static Preferences prefs;

    public static void init() {
        prefs = Gdx.app.getPreferences("RBS");
        // Defaults are written only for missing keys, so calling init on an existing store keeps
        // the saved progress.
        initPrefs();

    }

    //basics setup
    private static void initPrefs() {

        if (!prefs.contains("level")) {
            prefs.putInteger("level", 1); //default value.
            prefs.flush();
        }

        if (!prefs.contains("score")) {
            prefs.putInteger("score", 0); //default value.
            prefs.flush();
        }

        if (!prefs.contains("coin")) {
            prefs.putInteger("coin", 500); //default value.
            prefs.flush();
        }

        if (!prefs.contains("name")) {
            prefs.putString("name", "User"); //default value.
            prefs.flush();
        }

        if (!prefs.contains("ballselected")) {
            prefs.putInteger("ballselected", 1); //default value.
            prefs.flush();
        }

        if (!prefs.contains("sceneselected")) {
            prefs.putInteger("sceneselected", 1); //default value.
            prefs.flush();
        }

        if (!prefs.contains("unlockedballs")) {
            prefs.putInteger("unlockedballs", 1); //default value.
            prefs.flush();
        }

        if (!prefs.contains("unlockedscenes")) {
            prefs.putInteger("unlockedscenes", 1); //default value.
            prefs.flush();
        }


        // Builds 35 flags with only the first one set: "1+" followed by 34 "0+", then the trailing
        // "+" is cut, giving "1+0+...+0".
        if (!prefs.contains("ballss")) {
            balls = "1+";
            for (int i = 1; i < 35; i++) {
                balls += "0+";
            }
            balls = balls.substring(0, balls.length() - 1);
            prefs.putString("ballss", balls); //default value.
            prefs.flush();
        }

        if (!prefs.contains("scenes")) {
            // This relies on scenes still holding the empty string from its initializer. Four "1+"
            // with the last plus trimmed gives "1+1+1+1", so all four scenes start unlocked.
            for (int i = 0; i < 4; i++) {
                scenes += "1+";
            }
            scenes = scenes.substring(0, scenes.length() - 1);
            prefs.putString("scenes", scenes);
            prefs.flush();
        }

    }

    //seting selected scene
    public static void setSelectedScene(int selectedscene) {
        prefs.putInteger("sceneselected", selectedscene);
        prefs.flush();
    }

    //returning selected scene
    public static int getSelectedScene() {
        return prefs.getInteger("sceneselected");
    }

    //setting selectedball
    public static void setSelectedBall(int selectedball) {
        prefs.putInteger("ballselected", selectedball);
        prefs.flush();
    }


    //getting selected ball
    public static int getSelectedBall() {
        return prefs.getInteger("ballselected");
    }


    //setting user name
    public static void setName(String username) {
        prefs.putString("name", username);
        prefs.flush();
    }

    //returning user name
    public static String getName() {
        return prefs.getString("name");
    }

    //setting user coin
    public static void setCoin(int coinval) {
        prefs.putInteger("coin", coinval);
        prefs.flush();
    }


    //getting user coin
    public static int getCoin() {
        return prefs.getInteger("coin");
    }

    //setting level
    public static void setLevel(int levelval) {
        prefs.putInteger("level", levelval);
        prefs.flush();
    }


    //getting level
    public static int getLevel() {
        return prefs.getInteger("level");
    }

    //setting score
    public static void setScore(int scoreVal) {
        prefs.putInteger("score", scoreVal);
        prefs.flush();
    }


    //getting score
    public static int getScore() {
        return prefs.getInteger("score");
    }


    /**
     * Holds the last ball string that was written or read, and initPrefs also uses it to build the
     * default.
     */
    public static String balls = "";

    /**
     * Reads exactly the first 35 bytes, so byteBalls needs at least 35 entries or the indexing
     * throws. Each value is written in decimal, so {1,0,1,...} becomes "1+0+1+...".
     */
    public static void setBalls(byte[] byteBalls) {
        balls = "";
        for (int i = 0; i < 35; i++) {
            balls += byteBalls[i] + "+";
        }
        balls = balls.substring(0, balls.length() - 1);
        prefs.putString("ballss", balls);
        prefs.flush();
    }
    public static String scenes = "";


    /**
     * This method returns nothing and instead fills GameVars.ballUnlock[0..34] from the stored
     * string. A string with fewer than 35 parts throws an index exception, and a non-numeric part
     * makes Byte.parseByte throw NumberFormatException.
     */
    public static void getBalls() {

        balls = prefs.getString("ballss");
        // split takes a regular expression, so the plus sign is escaped to match it literally.
        String[] s = balls.split("\\+");

        for (int i = 0; i < 35; i++) {
            GameVars.ballUnlock[i] = Byte.parseByte(s[i]);
        }
    }

    /**
     * Uses the same encoding as setBalls but for four scene flags, so byteScene needs at least
     * four entries.
     */
    public static void setScenes(byte[] byteScene) {
        scenes = "";
        for (int i = 0; i < 4; i++) {
            scenes += byteScene[i] + "+";
        }
        scenes = scenes.substring(0, scenes.length() - 1);
        prefs.putString("scenes", scenes);
        prefs.flush();
    }


    /**
     * Fills GameVars.sceneUnlock[0..3], so the stored string needs at least four numeric parts.
     */
    public static void getScene() {

        scenes = prefs.getString("scenes");
        String[] s = scenes.split("\\+");


        for (int i = 0; i < 4; i++) {
            GameVars.sceneUnlock[i] = Byte.parseByte(s[i]);
        }
    }

}
