/*
 * Tests the game activity's file storage in three parts: raw saved data, the news cache with its
 * image folder, and the local high score. Each test first calls launch() and then works through
 * FroggyJumpX's static methods. The age checks compare the clock with the file's lastModified, so
 * each test sets the clock relative to that time to land on either side of a limit.
 */
package com.calvevio.froggyjump.egame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Saved data, the news cache and the local high score, in the app's files. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest extends GameTest {

    /**
     * One minute in milliseconds. The L makes MINUTE and products like 181 * MINUTE long, the unit
     * lastModified and setCurrentTimeMillis use.
     */
    private static final long MINUTE = 60 * 1000L;

    @Test
    public void savedDataComesBack() {
        launch();
        FroggyJumpX.SaveData("progress.dat", new byte[] {7, 0, 42});
        assertArrayEquals(new byte[] {7, 0, 42}, FroggyJumpX.LoadData("progress.dat"));
        // A name that was never saved must give null, not an empty array.
        assertNull(FroggyJumpX.LoadData("missing.dat"));
    }

    @Test
    public void newsCacheReplacesTheTextAndEmptiesTheImages() throws Exception {
        launch();
        // With no cache written yet, the news must count as due for a reload.
        assertTrue(FroggyJumpX.needReloadXML());
        assertTrue(FroggyJumpX.saveXML("<news/>"));
        // getDir with mode 0 (private) creates the folder if it is missing, and the empty image
        // gives the next saveXML something to remove.
        new File(app().getDir("lnewsimages", 0), "n1.png").createNewFile();
        assertTrue(FroggyJumpX.isImageExists("n1.png"));

        assertTrue(FroggyJumpX.saveXML("<news>\n<item/>\n</news>"));
        // The expected text ends in a newline the saved text lacks, so loadXML must end every line
        // it reads, including the last, with a newline.
        assertEquals("<news>\n<item/>\n</news>\n", FroggyJumpX.loadXML());
        assertFalse(FroggyJumpX.isImageExists("n1.png"));
        assertTrue(FroggyJumpX.fileExists("newsxml.txt"));
        assertFalse(FroggyJumpX.fileExists("news/newsxml.txt"));

        // The clock is set from the file's own time, so 59 minutes must still count as fresh and
        // 61 as stale, which puts the limit near one hour.
        long saved = app().getFileStreamPath("newsxml.txt").lastModified();
        SystemClock.setCurrentTimeMillis(saved + 59 * MINUTE);
        assertFalse(FroggyJumpX.needReloadXML());
        SystemClock.setCurrentTimeMillis(saved + 61 * MINUTE);
        assertTrue(FroggyJumpX.needReloadXML());
    }

    @Test
    public void localHighScore() throws Exception {
        launch();
        assertTrue(FroggyJumpX.needResetLocalHighScore());
        assertEquals(0, FroggyJumpX.loadLocalHighScore());
        // Loading with no score file must still leave highscore.txt behind, holding a score that
        // reads as 0.
        assertTrue(FroggyJumpX.fileExists("highscore.txt"));

        assertTrue(FroggyJumpX.saveLocalHighScore("1234"));
        assertEquals(1234, FroggyJumpX.loadLocalHighScore());
        FroggyJumpX.saveLocalHighScore("no number");
        // Text that isn't a number must load as 0. The save's result is not checked here.
        assertEquals(0, FroggyJumpX.loadLocalHighScore());

        long saved = app().getFileStreamPath("highscore.txt").lastModified();
        // The same trace with 179 and 181 minutes puts the reset limit near three hours.
        SystemClock.setCurrentTimeMillis(saved + 179 * MINUTE);
        assertFalse(FroggyJumpX.needResetLocalHighScore());
        SystemClock.setCurrentTimeMillis(saved + 181 * MINUTE);
        assertTrue(FroggyJumpX.needResetLocalHighScore());
    }
}
