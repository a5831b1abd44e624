/*
 * Drives the whole MIDlet through the headless emulator: each test launches it, lets scene time
 * pass, presses keys and checks single pixels or boxes of the painted screen against expected
 * colours. The engine's clock thread is found by its name to check that it starts and ends. The
 * after-hook destroys the MIDlet only if it is still the current one.
 */
package tellazo.mobile.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet as MicroEmulator's headless launcher starts it, presses keys through the
 * emulator and reads the screen back from its paint.
 */
public class CtmanmobileTest
{
    /**
     * Expected RGB colours of the painted scene, without alpha.
     */
    private static final int BOX = 0x9999FF, PROMPT = 0xFF0000, FRAME = 0xFF9900, GREY = 0x999999,
            FOCUS = 0xFF0000, WHITE = 0xFFFFFF, ABEILLE = 0x00A000, ANI11 = 0x0000C0, TRAN2 = 0xA000A0;

    private Object midlet;
    private MIDletAccess access;

    @Before
    public void launch()
    {
        // Each test starts a fresh MIDlet with an in-memory record store and the system class
        // loader.
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", Ctmanmobile.class.getName() });
        midlet = MIDletBridge.getCurrentMIDlet();
        access = MIDletBridge.getMIDletAccess();
    }

    @After
    public void close() throws Exception
    {
        // A test that already quit or destroyed the MIDlet is not destroyed again.
        if (MIDletBridge.getCurrentMIDlet() == midlet)
        {
            access.destroyApp(true);
        }
    }

    // The current screen's pixels in the box, as the emulator paints it.
    private int[] screen(int x, int y, int w, int h)
    {
        // Paints the whole current screen into a 176 by 220 image and copies out only the asked
        // box.
        Image screen = Image.createImage(176, 220);
        access.getDisplayAccess().paint(screen.getGraphics());
        int[] pixels = new int[w * h];
        screen.getRGB(pixels, 0, w, x, y, w, h);
        return pixels;
    }

    private int at(int x, int y)
    {
        // Alpha is masked off so the colour can be compared with the constants.
        return screen(x, y, 1, 1)[0] & 0xFFFFFF;
    }

    // True when the colour stands anywhere in the box, as a text's strokes do.
    private boolean shows(int color, int x, int y, int w, int h)
    {
        int[] pixels = screen(x, y, w, h);
        for (int i = 0; i < pixels.length; i++)
        {
            if ((pixels[i] & 0xFFFFFF) == color)
            {
                return true;
            }
        }
        return false;
    }

    // The emulator hands keys on from its own event queue: waits until this one has been taken.
    private void press(int keyCode) throws Exception
    {
        CountDownLatch taken = new CountDownLatch(1);
        access.getDisplayAccess().keyPressed(keyCode);
        // callSerially runs after the queued events, so the latch falls once the key has been
        // handled; a timeout of two seconds is not checked.
        access.getDisplayAccess().getDisplay().callSerially(taken::countDown);
        taken.await(2, TimeUnit.SECONDS);
    }

    private void menu() throws Exception
    {
        // Waits past the moment the prompt appears, which the intro test finds by about 2.15 s, so
        // the press is not ignored as in okBeforeThePromptDoesNothing.
        Thread.sleep(2300);
        press(-5);
    }

    private static boolean engineRunning()
    {
        for (Thread t : Thread.getAllStackTraces().keySet())
        {
            // Matches the thread name SceneEngine gives its clock.
            if (t.getName().endsWith("SceneEngine") && t.isAlive())
            {
                return true;
            }
        }
        return false;
    }

    @Test
    public void introShowsTitleThenCountsInALoop() throws Exception
    {
        // The checks fall at about 0.3 s, 2.15 s, 3.1 s and 15.9 s after launch; the last one
        // finds the first frame's colour again, so the count loops.
        Thread.sleep(300);
        assertEquals(BOX, at(30, 120));
        Thread.sleep(1850);
        assertTrue(shows(PROMPT, 14, 204, 148, 16));
        assertTrue(shows(BOX, 76, 16, 23, 19));
        assertEquals(FRAME, at(64, 26));
        assertEquals(ABEILLE, at(88, 110));
        Thread.sleep(950);
        assertEquals(ANI11, at(88, 76));
        assertEquals(ANI11, at(88, 132));
        assertEquals(WHITE, at(60, 110));
        Thread.sleep(12800);
        assertEquals(ABEILLE, at(88, 110));
    }

    @Test
    public void okBeforeThePromptDoesNothing() throws Exception
    {
        Thread.sleep(300);
        press(-5);
        assertEquals(BOX, at(30, 120));
        Thread.sleep(2000);
        assertEquals(FRAME, at(64, 26));
        assertEquals(WHITE, at(30, 10));
    }

    @Test
    public void okOpensTheMenuAndArrowsMoveTheFocus() throws Exception
    {
        menu();
        assertEquals(WHITE, at(64, 26));
        assertEquals(FOCUS, at(30, 10));
        assertEquals(GREY, at(106, 10));
        press(-1);
        assertEquals(FOCUS, at(30, 10));
        // The -1 press leaves the focus on the button at x 30; -4 moves it to the one at x 106.
        press(-4);
        assertEquals(GREY, at(30, 10));
        assertEquals(FOCUS, at(106, 10));
    }

    @Test
    public void enterShowsTheButtonsGroupInPlaceOfTheLast() throws Exception
    {
        menu();
        press(-5);
        assertEquals(ABEILLE, at(88, 110));
        press(-4);
        press(-5);
        assertEquals(ANI11, at(88, 76));
        assertEquals(WHITE, at(88, 110));
        assertEquals(WHITE, at(88, 132));
        Thread.sleep(600);
        assertEquals(ANI11, at(88, 132));
    }

    @Test
    public void rRestartsTheIntro() throws Exception
    {
        menu();
        press('r');
        assertEquals(BOX, at(30, 120));
        assertEquals(WHITE, at(106, 10));
    }

    @Test
    public void qQuitsAndStopsTheEngine() throws Exception
    {
        menu();
        assertTrue(engineRunning());
        press('q');
        Thread.sleep(500);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        assertFalse(engineRunning());
    }

    @Test
    public void pauseHoldsTheSceneAndStartGoesOn() throws Exception
    {
        menu();
        press(-4);
        press(-4);
        press(-5);
        // Pausing with a transition half played must freeze it: the same pixels hold after a
        // second, and only after startApp does the scene move on.
        access.pauseApp();
        Thread.sleep(1000);
        assertEquals(TRAN2, at(87, 78));
        assertEquals(WHITE, at(119, 129));
        access.startApp();
        Thread.sleep(1000);
        assertEquals(FOCUS, at(166, 50));
        assertEquals(TRAN2, at(51, 129));
        assertEquals(TRAN2, at(119, 129));
        assertEquals(WHITE, at(30, 120));
    }

    @Test
    public void destroyEndsTheEngine() throws Exception
    {
        assertTrue(engineRunning());
        // Destroying must stop the clock thread, which ends once it sees destroyed.
        access.destroyApp(true);
        Thread.sleep(500);
        assertFalse(engineRunning());
    }
}
