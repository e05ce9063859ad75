/*
 * Static string constants: an assets folder name, the background GIF file name, a save directory
 * name and a developer store page link.
 */
package sollaza.my.GoodMorningGIF.utils;

public class Globals {

    public static final String ASSETS_DIR = "gmgifs";
    public static final String BACKGROUND_GIF_NAME = "background.gif";
    public static final String FILE_SAVE_DIRECTORY = "goodmorningGIF";
    public static final String MORE_APPS_LINK = "https://play.google.com/store/apps/developer?id=Sample+Studio";
}
