/*
 * Sets up and runs a number-counting scene on a MIDP device by describing the whole scene as
 * string tables handed to one SceneEngine. The constructor creates the engine and loads, in order,
 * the actor definitions, their screen placement and a timing tree, and only then attaches the
 * MIDlet. After that, the platform's lifecycle callbacks do little more than forward to that
 * engine. The timing tree holds an intro that steps through eight stages, each showing a digit and
 * that many images. It also holds a menu of eight numbered buttons around the screen edge, each
 * linked to a group holding that many images. Actor names and group ids are the only links between
 * the three tables, so a renamed string has to change everywhere it appears.
 */
package tellazo.mobile.application;

import javax.microedition.midlet.MIDlet;

import unnamed.SceneEngine;

/**
 * The application manager creates this MIDlet subclass through its public no-argument constructor
 * and then drives it through startApp, pauseApp and destroyApp.
 */
public final class Ctmanmobile extends MIDlet
{
    /**
     * The one engine that owns the scene. It is assigned once, in init, during construction, so it
     * is set before the platform calls any lifecycle method, and each callback below uses it
     * without a null check.
     */
    private SceneEngine engine;
  
    /**
     * The MIDP application manager creates the MIDlet through this public no-argument constructor.
     * Building the scene here rather than in startApp means the tables are loaded once, even
     * though startApp runs again after every pause.
     */
    public Ctmanmobile()
    {
        // Any exception thrown while the tables load escapes the constructor, so a scene that
        // fails to build leaves no MIDlet instance behind.
        init();
    }
    
    /**
     * The platform calls this on shutdown, and exit calls it with true. The unconditional flag is
     * not read, so the engine is destroyed whatever the flag says. The method does not declare
     * MIDletStateChangeException, so it cannot refuse a conditional destroy request.
     */
    public final void destroyApp(boolean unconditional)
    {
         // The engine is torn down before the garbage-collection request, so anything it stops
         // referencing during destroy can already be reclaimed by that request.
         engine.destroy();
         // System.gc is only a hint to the virtual machine, and nothing after it depends on a
         // collection actually running.
         System.gc();
    }

    /**
     * The platform calls this when the MIDlet moves to the paused state. The matching resume
     * arrives later through startApp, not through a separate method.
     */
    public final void pauseApp()
    {
        // Nothing is released or reloaded around a pause. The MIDlet keeps the same engine
        // reference, and the next startApp works with it.
        engine.pause();
    }
 
    /**
     * MIDP calls startApp on first activation and again on every resume from the paused state. The
     * scene is therefore not built here: the constructor has already loaded every table, and this
     * method only restarts the engine.
     */
    public final void startApp()
    {
        // The same argument 0 is passed on every activation, whether first start or resume.
        engine.start(0);
    }

    // Builds the whole scene: actors, their placement and the timing tree, then hands the MIDlet to the engine.
    private void init()
    {
        // Each MIDlet instance gets a fresh engine, and the three define calls fill it before
        // attach. By the time it receives the MIDlet, the engine already holds every actor,
        // position and timing row.
        engine = new SceneEngine();
        // Layout rows and timing rows refer to actors only by the name strings registered here, so
        // this call comes first.
        defineActors(engine);
        // Besides placing actors by name, this step sets the scene size through initScene before
        // loadLayout runs.
        defineLayout(engine);
        // Timing rows name actors that the previous two steps have already defined and placed, and
        // this is the last table loaded before the engine receives the MIDlet.
        defineTimelines(engine);
        // The MIDlet is handed over only after all three tables are loaded, so the engine is
        // attached to a complete scene.
        engine.attach(this);
    }
    
    /**
     * Ends the application from inside. It tears the scene down through the same destroyApp path
     * the platform uses, then tells the application manager that the MIDlet is finished.
     */
    public final void exit()
    {
        // notifyDestroyed does not invoke destroyApp, so the engine is torn down here first.
        destroyApp(true);
        // This comes last because, once the manager is told the MIDlet is destroyed, no further
        // lifecycle callback will arrive to release the engine.
        notifyDestroyed();
    }
  
    /**
     * Gives back null for every id and does not read its argument, so a caller asking this MIDlet
     * for a numbered data block receives no bytes and has to cope with null.
     */
    public final byte[] loadData(int id)
    {
        // There is no resource lookup and no side effect here.
        return null;
    }
  
    // Each entry: actor type, actor name, style properties and, for text actors, the text shown.
    private void defineActors(SceneEngine engine)
    {
    // Text rows carry four fields and all other rows three, and each style is a
    // semicolon-separated list of Key:value pairs. The first 32 rows make eight menu buttons, four
    // rows per digit from 1 to 8: a text and rounded rectangle for the unfocused look, then a text
    // and rectangle for the focused look, which differ only in their paints. Digits 1, 2, 5 and 6
    // use 64x20 rectangles, and digits 3, 4, 7 and 8 use 20x64. Further down there are two sets of
    // 36 image rows (1+2+...+8), one for the intro and one for the menu, because each name takes
    // exactly one layout row.
    engine.loadActors(new String[][]{
    { "Text", "DefActor_1997", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "1"  },
    { "RoundRectangle", "DefActor_2971", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_4912", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "1"  },
    { "RoundRectangle", "Copied_DefActor_5048", "FillPaint:FF0000;LinePaint:CC3300;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_5807", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "2"  },
    { "RoundRectangle", "Copied_DefActor_5950", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_6185", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "2"  },
    { "RoundRectangle", "Copied_DefActor_6328", "FillPaint:FF0000;LinePaint:CC3300;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_8722", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "3"  },
    { "RoundRectangle", "Copied_DefActor_8865", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Text", "Copied_DefActor_9828", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "3"  },
    { "RoundRectangle", "Copied_DefActor_9965", "FillPaint:FF0000;LinePaint:CC0000;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Text", "Copied_DefActor_10642", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "4"  },
    { "RoundRectangle", "Copied_DefActor_10786", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Text", "Copied_DefActor_11023", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "4"  },
    { "RoundRectangle", "Copied_DefActor_11167", "FillPaint:FF0000;LinePaint:CC0000;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Text", "Copied_DefActor_12054", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "5"  },
    { "RoundRectangle", "Copied_DefActor_12197", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_12432", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "5"  },
    { "RoundRectangle", "Copied_DefActor_12575", "FillPaint:FF0000;LinePaint:CC3300;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_12991", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "6"  },
    { "RoundRectangle", "Copied_DefActor_13134", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_13370", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "6"  },
    { "RoundRectangle", "Copied_DefActor_13513", "FillPaint:FF0000;LinePaint:CC3300;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:64;Height:20"  },
    { "Text", "Copied_DefActor_14842", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "7"  },
    { "RoundRectangle", "Copied_DefActor_14986", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Text", "Copied_DefActor_15223", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "7"  },
    { "RoundRectangle", "Copied_DefActor_15367", "FillPaint:FF0000;LinePaint:CC0000;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Text", "Copied_DefActor_15788", "LinePaint:CCCCFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "8"  },
    { "RoundRectangle", "Copied_DefActor_15932", "FillPaint:999999;LinePaint:666666;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Text", "Copied_DefActor_16170", "LinePaint:FFFFFF;FontSize:LARGE;FontStyle:bold;Alignment:center;FontFamily:FACE_SYSTEM", "8"  },
    { "RoundRectangle", "Copied_DefActor_16314", "FillPaint:FF0000;LinePaint:CC0000;LineWidth:1;ArcWidth:30;ArcHeight:30;Width:20;Height:64"  },
    { "Image", "DefActor_18157", "FileName:/abeille_winnie.png"  },
    { "Image", "DefActor_18383", "FileName:/ani11.png"  },
    { "Image", "DefActor_18588", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_19055", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_19189", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_19510", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_20016", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_20151", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_20275", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_20649", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_13372", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_13509", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_13863", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_14087", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_14327", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_14845", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_14982", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_15108", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_15234", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_15360", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_15840", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_16404", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_16543", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_16671", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_16799", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_16927", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_17055", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_17590", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_18121", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_18258", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_18384", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_18510", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_18636", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_18762", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_18888", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_19472", "FileName:/lu2.png"  },
    { "Text", "DefActor_17332", "LinePaint:FFC800;FontSize:LARGE;FontStyle:bold;Alignment:Center;FontFamily:FACE_SYSTEM", "COUNT LEARNING"  },
    { "RoundRectangle", "DefActor_17571", "FillPaint:9999FF;LinePaint:FF3333;LineWidth:2;ArcWidth:30;ArcHeight:30;Width:156;Height:61"  },
    { "Image", "Copied_DefActor_18327", "FileName:/abeille_winnie.png"  },
    { "Image", "Copied_DefActor_18566", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_18702", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_18930", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_19066", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_19191", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_19419", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_19555", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_19680", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_19805", "FileName:/ani2.png"  },
    { "Image", "Copied_DefActor_20033", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_20169", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_20294", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_20419", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_20544", "FileName:/ani11.png"  },
    { "Image", "Copied_DefActor_20772", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_20908", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_21033", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_21158", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_21283", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_21408", "FileName:/en10.png"  },
    { "Image", "Copied_DefActor_21636", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_21772", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_21897", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_22022", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_22147", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_22272", "FileName:/tran2.png"  },
    { "Image", "Copied_DefActor_22397", "FileName:/tran2.png"  },
    { "Text", "DefActor_25661", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "1"  },
    { "Image", "Copied_DefActor_22625", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_22761", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_22886", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_23011", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_23136", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_23261", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_23386", "FileName:/lu2.png"  },
    { "Image", "Copied_DefActor_23511", "FileName:/lu2.png"  },
    { "Text", "DefActor_28471", "LinePaint:FF0000;FontSize:SMALL;FontStyle:bold;Alignment:Center;FontFamily:FACE_SYSTEM", "press <OK> to start"  },
    { "Text", "Copied_DefActor_29073", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "2"  },
    { "Text", "Copied_DefActor_29484", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "3"  },
    { "Text", "Copied_DefActor_29914", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "5"  },
    { "Text", "Copied_DefActor_30381", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "6"  },
    { "Text", "Copied_DefActor_30868", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "7"  },
    { "Text", "Copied_DefActor_31374", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "8"  },
    { "Text", "Copied_DefActor_31932", "LinePaint:9999FF;FontSize:LARGE;FontStyle:BOLD;Alignment:Center;FontFamily:FACE_SYSTEM", "4"  },
    { "RoundRectangle", "Copied_DefActor_29887", ";LinePaint:FF9900;LineWidth:1;ArcWidth:20;ArcHeight:20;Width:48;Height:32"  },
    { "Rectangle", "Spatial_Root", "FillPaint:FFFFFF;LinePaint:FFFFFF;LineWidth:0;Width:176;Height:220"  }
    });
    }

    // Each entry: actor name and "x,y,width,height,depth" on the 176x220 screen.
    private void defineLayout(SceneEngine engine)
    {
        // The 176 by 220 size given here matches both Spatial_Root's style and its layout rect
        // 0,0,176,220, so the background rectangle covers the full scene.
        engine.initScene(176, 220, 8 );
        // Buttons on the right and bottom edges end exactly at the scene border: x 156 plus width
        // 20 gives 176, and y 200 plus height 20 gives 220. Each digit's text is centred in its
        // rectangle. For digit 3, the rectangle spans y 36 to 100 with centre 68, and the text
        // spans 58 to 77 with centre 67.5. The title text 16,92,143,19 sits the same way inside
        // its box 10,71,156,61, both centred at y 101.5. For digit 1, the two texts take depths 43
        // and 42 and the two rectangles 41 and 40. The intro rows run from depth 128 down to 81,
        // one step per row.
        engine.loadLayout(new String[][]{
    { "DefActor_17332", "16,92,143,19,128"  },
    { "DefActor_17571", "10,71,156,61,127"  },
    { "Copied_DefActor_18327", "53,79,70,61,126"  },
    { "Copied_DefActor_18566", "72,60,32,32,125"  },
    { "Copied_DefActor_18702", "72,116,32,32,124"  },
    { "Copied_DefActor_18930", "71,62,33,32,123"  },
    { "Copied_DefActor_19066", "35,113,33,32,122"  },
    { "Copied_DefActor_19191", "103,113,33,32,121"  },
    { "Copied_DefActor_19419", "35,57,32,32,120"  },
    { "Copied_DefActor_19555", "103,57,32,32,119"  },
    { "Copied_DefActor_19680", "35,117,32,32,118"  },
    { "Copied_DefActor_19805", "103,117,32,32,117"  },
    { "Copied_DefActor_20033", "32,56,32,32,116"  },
    { "Copied_DefActor_20169", "116,56,32,32,115"  },
    { "Copied_DefActor_20294", "72,94,32,32,114"  },
    { "Copied_DefActor_20419", "36,136,32,32,113"  },
    { "Copied_DefActor_20544", "116,136,32,32,112"  },
    { "Copied_DefActor_20772", "32,56,31,31,111"  },
    { "Copied_DefActor_20908", "116,56,31,31,110"  },
    { "Copied_DefActor_21033", "32,94,31,31,109"  },
    { "Copied_DefActor_21158", "116,96,31,31,108"  },
    { "Copied_DefActor_21283", "32,136,32,32,107"  },
    { "Copied_DefActor_21408", "116,136,32,32,106"  },
    { "Copied_DefActor_21636", "32,36,33,32,105"  },
    { "Copied_DefActor_21772", "116,36,33,32,104"  },
    { "Copied_DefActor_21897", "32,74,33,32,103"  },
    { "Copied_DefActor_22022", "116,76,33,32,102"  },
    { "Copied_DefActor_22147", "32,116,33,32,101"  },
    { "Copied_DefActor_22272", "116,116,33,32,100"  },
    { "Copied_DefActor_22397", "71,152,33,32,99"  },
    { "DefActor_25661", "76,16,23,19,98"  },
    { "Copied_DefActor_22625", "48,44,20,20,97"  },
    { "Copied_DefActor_22761", "108,44,20,20,96"  },
    { "Copied_DefActor_22886", "48,82,20,20,95"  },
    { "Copied_DefActor_23011", "108,84,20,20,94"  },
    { "Copied_DefActor_23136", "48,124,20,20,93"  },
    { "Copied_DefActor_23261", "108,124,20,20,92"  },
    { "Copied_DefActor_23386", "47,160,20,20,91"  },
    { "Copied_DefActor_23511", "107,160,20,20,90"  },
    { "DefActor_28471", "14,204,148,16,89"  },
    { "Copied_DefActor_29073", "76,16,23,19,88"  },
    { "Copied_DefActor_29484", "76,16,23,19,87"  },
    { "Copied_DefActor_29914", "76,16,23,19,86"  },
    { "Copied_DefActor_30381", "76,16,23,19,85"  },
    { "Copied_DefActor_30868", "76,16,23,19,84"  },
    { "Copied_DefActor_31374", "76,16,23,19,83"  },
    { "Copied_DefActor_31932", "76,16,23,19,82"  },
    { "Copied_DefActor_29887", "64,10,48,32,81"  },
    { "DefActor_1997", "16,0,64,19,43"  },
    { "DefActor_2971", "16,0,64,20,41"  },
    { "Copied_DefActor_4912", "16,0,64,19,42"  },
    { "Copied_DefActor_5048", "16,0,64,20,40"  },
    { "Copied_DefActor_5807", "92,0,64,19,38"  },
    { "Copied_DefActor_5950", "92,0,64,20,36"  },
    { "Copied_DefActor_6185", "92,0,64,19,37"  },
    { "Copied_DefActor_6328", "92,0,64,20,35"  },
    { "Copied_DefActor_8722", "156,58,20,19,33"  },
    { "Copied_DefActor_8865", "156,36,20,64,31"  },
    { "Copied_DefActor_9828", "156,58,20,19,32"  },
    { "Copied_DefActor_9965", "156,36,20,64,30"  },
    { "Copied_DefActor_10642", "156,142,20,19,28"  },
    { "Copied_DefActor_10786", "156,120,20,64,26"  },
    { "Copied_DefActor_11023", "156,142,20,19,27"  },
    { "Copied_DefActor_11167", "156,120,20,64,25"  },
    { "Copied_DefActor_12054", "92,200,64,19,23"  },
    { "Copied_DefActor_12197", "92,200,64,20,21"  },
    { "Copied_DefActor_12432", "92,200,64,19,22"  },
    { "Copied_DefActor_12575", "92,200,64,20,20"  },
    { "Copied_DefActor_12991", "16,200,64,19,18"  },
    { "Copied_DefActor_13134", "16,200,64,20,16"  },
    { "Copied_DefActor_13370", "16,200,64,19,17"  },
    { "Copied_DefActor_13513", "16,200,64,20,15"  },
    { "Copied_DefActor_14842", "0,142,20,19,13"  },
    { "Copied_DefActor_14986", "0,120,20,64,11"  },
    { "Copied_DefActor_15223", "0,142,20,19,12"  },
    { "Copied_DefActor_15367", "0,120,20,64,10"  },
    { "Copied_DefActor_15788", "0,58,20,19,8"  },
    { "Copied_DefActor_15932", "0,36,20,64,6"  },
    { "Copied_DefActor_16170", "0,58,20,19,7"  },
    { "Copied_DefActor_16314", "0,36,20,64,5"  },
    { "DefActor_18157", "53,79,70,61,79"  },
    { "DefActor_18383", "72,60,32,32,78"  },
    { "DefActor_18588", "72,116,32,32,77"  },
    { "Copied_DefActor_19055", "71,62,33,32,76"  },
    { "Copied_DefActor_19189", "35,113,33,32,75"  },
    { "Copied_DefActor_19510", "103,113,33,32,74"  },
    { "Copied_DefActor_20016", "35,57,32,32,73"  },
    { "Copied_DefActor_20151", "103,57,32,32,72"  },
    { "Copied_DefActor_20275", "35,117,32,32,71"  },
    { "Copied_DefActor_20649", "103,117,32,32,70"  },
    { "Copied_DefActor_13372", "32,56,32,32,69"  },
    { "Copied_DefActor_13509", "116,56,32,32,68"  },
    { "Copied_DefActor_13863", "72,94,32,32,67"  },
    { "Copied_DefActor_14087", "36,136,32,32,66"  },
    { "Copied_DefActor_14327", "116,136,32,32,65"  },
    { "Copied_DefActor_14845", "32,56,31,31,64"  },
    { "Copied_DefActor_14982", "116,56,31,31,63"  },
    { "Copied_DefActor_15108", "32,94,31,31,62"  },
    { "Copied_DefActor_15234", "116,96,31,31,61"  },
    { "Copied_DefActor_15360", "32,136,32,32,60"  },
    { "Copied_DefActor_15840", "116,136,32,32,59"  },
    { "Copied_DefActor_16404", "32,36,33,32,58"  },
    { "Copied_DefActor_16543", "116,36,33,32,57"  },
    { "Copied_DefActor_16671", "32,74,33,32,56"  },
    { "Copied_DefActor_16799", "116,76,33,32,55"  },
    { "Copied_DefActor_16927", "32,116,33,32,54"  },
    { "Copied_DefActor_17055", "116,116,33,32,53"  },
    { "Copied_DefActor_17590", "71,152,33,32,52"  },
    { "Copied_DefActor_18121", "44,36,20,20,51"  },
    { "Copied_DefActor_18258", "104,36,20,20,50"  },
    { "Copied_DefActor_18384", "44,74,20,20,49"  },
    { "Copied_DefActor_18510", "104,76,20,20,48"  },
    { "Copied_DefActor_18636", "44,116,20,20,47"  },
    { "Copied_DefActor_18762", "104,116,20,20,46"  },
    { "Copied_DefActor_18888", "43,152,20,20,45"  },
    { "Copied_DefActor_19472", "103,152,20,20,44"  },
    { "Spatial_Root", "0,0,176,220,0"  }
    });
    }

 // Timing tree: the root groups first, then the intro animation group and the interactive menu group.
 private void defineTimelines(SceneEngine engine) {
    // Each timing row holds a group kind (par, seq, excl, NAV_*) or an actor name, then a
    // begin:duration:repeat triple, then the row's own id, the parent id and an optional
    // extra field. The stage sums in the intro group bear out begin and duration. Every parent row
    // appears above its children, and each loadTemporalGroup call fills a group declared here by
    // its id. The intro group begins at 0 while T_Group_790 has begin indefinite. Within the intro
    // group, only the prompt row's extra field refers to T_Group_790.
    engine.loadTemporalRoot( new String[][]{
            {"par","0:indefinite:1","Temporal_Root",""},
            {"Spatial_Root","DEPENDENT","Spatial_Root_bgtemporal","Temporal_Root"},
            {"NAV_excl","0:indefinite:1","seq_305","Temporal_Root","VK_CTRL-VK_R;VK_CTRL-VK_Q"},
            {"par","0:indefinite:1","T_Group_17152","seq_305"},
            {"par","indefinite:indefinite:1","T_Group_790","seq_305"}
        },null );
        
        // The counting excl begins at 2000, exactly when the title box (0 plus 2000) and the title
        // text (400 plus 1600) end. Its 13800 span is reached by the last stage at 11200 plus
        // 2600. Stage n shows the text for digit n from its start, plus n images whose begins
        // mostly step by 400. In stage 5, the five images begin at 0, 400, 800, 1200 and 1600
        // inside a 2000 span, so the last one appears 400 before the stage ends. The prompt and
        // the rounded box at 64,10, which encloses the digit position at 76,16, also begin at
        // 2000.
        engine.loadTemporalGroup( new String[][]{
           {"T_Group_17152"},
           {"DefActor_17332","400:1600:1","Interval_17344","T_Group_17152"},
           {"DefActor_17571","0:2000:1","Interval_17579","T_Group_17152"},
           {"excl","2000:13800:1000000","Copied_excl_18114","T_Group_17152"},
           {"par","0:600:1","Copied_T-Group_18215","Copied_excl_18114"},
           {"Copied_DefActor_18327","0:indefinite:1","Copied_Interval_18337","Copied_T-Group_18215"},
           {"DefActor_25661","0:indefinite:1","Interval_25673","Copied_T-Group_18215"},
           {"par","600:1000:1","Copied_T-Group_18466","Copied_excl_18114"},
           {"Copied_DefActor_18566","0:indefinite:1","Copied_Interval_18576","Copied_T-Group_18466"},
           {"Copied_DefActor_18702","400:indefinite:1","Copied_Interval_18713","Copied_T-Group_18466"},
           {"Copied_DefActor_29073","0:indefinite:1","Copied_Interval_29083","Copied_T-Group_18466"},
           {"par","1600:1200:1","Copied_T-Group_18830","Copied_excl_18114"},
           {"Copied_DefActor_18930","0:indefinite:1","Copied_Interval_18940","Copied_T-Group_18830"},
           {"Copied_DefActor_19066","400:indefinite:1","Copied_Interval_19077","Copied_T-Group_18830"},
           {"Copied_DefActor_19191","800:indefinite:1","Copied_Interval_19202","Copied_T-Group_18830"},
           {"Copied_DefActor_29484","0:indefinite:1","Copied_Interval_29494","Copied_T-Group_18830"},
           {"par","2800:1600:1","Copied_T-Group_19319","Copied_excl_18114"},
           {"Copied_DefActor_19419","0:indefinite:1","Copied_Interval_19429","Copied_T-Group_19319"},
           {"Copied_DefActor_19555","400:indefinite:1","Copied_Interval_19566","Copied_T-Group_19319"},
           {"Copied_DefActor_19680","800:indefinite:1","Copied_Interval_19691","Copied_T-Group_19319"},
           {"Copied_DefActor_19805","1200:indefinite:1","Copied_Interval_19816","Copied_T-Group_19319"},
           {"Copied_DefActor_31932","0:indefinite:1","Copied_Interval_31942","Copied_T-Group_19319"},
           {"par","4400:2000:1","Copied_T-Group_19933","Copied_excl_18114"},
           {"Copied_DefActor_20033","0:indefinite:1","Copied_Interval_20043","Copied_T-Group_19933"},
           {"Copied_DefActor_20169","400:indefinite:1","Copied_Interval_20180","Copied_T-Group_19933"},
           {"Copied_DefActor_20294","800:indefinite:1","Copied_Interval_20305","Copied_T-Group_19933"},
           {"Copied_DefActor_20419","1200:indefinite:1","Copied_Interval_20430","Copied_T-Group_19933"},
           {"Copied_DefActor_20544","1600:indefinite:1","Copied_Interval_20555","Copied_T-Group_19933"},
           {"Copied_DefActor_29914","0:indefinite:1","Copied_Interval_29924","Copied_T-Group_19933"},
           {"par","6400:2400:1","Copied_T-Group_20672","Copied_excl_18114"},
           {"Copied_DefActor_20772","0:indefinite:1","Copied_Interval_20782","Copied_T-Group_20672"},
           {"Copied_DefActor_20908","400:indefinite:1","Copied_Interval_20919","Copied_T-Group_20672"},
           {"Copied_DefActor_21033","800:indefinite:1","Copied_Interval_21044","Copied_T-Group_20672"},
           {"Copied_DefActor_21158","1200:indefinite:1","Copied_Interval_21169","Copied_T-Group_20672"},
           {"Copied_DefActor_21283","1600:indefinite:1","Copied_Interval_21294","Copied_T-Group_20672"},
           {"Copied_DefActor_21408","2000:indefinite:1","Copied_Interval_21419","Copied_T-Group_20672"},
           {"Copied_DefActor_30381","0:indefinite:1","Copied_Interval_30391","Copied_T-Group_20672"},
           {"par","8800:2400:1","Copied_T-Group_21536","Copied_excl_18114"},
           {"Copied_DefActor_21636","0:indefinite:1","Copied_Interval_21646","Copied_T-Group_21536"},
           {"Copied_DefActor_21772","400:indefinite:1","Copied_Interval_21783","Copied_T-Group_21536"},
           {"Copied_DefActor_21897","800:indefinite:1","Copied_Interval_21908","Copied_T-Group_21536"},
           {"Copied_DefActor_22022","1200:indefinite:1","Copied_Interval_22033","Copied_T-Group_21536"},
           {"Copied_DefActor_22147","1600:indefinite:1","Copied_Interval_22158","Copied_T-Group_21536"},
           {"Copied_DefActor_22272","1800:indefinite:1","Copied_Interval_22283","Copied_T-Group_21536"},
           {"Copied_DefActor_22397","2000:indefinite:1","Copied_Interval_22408","Copied_T-Group_21536"},
           {"Copied_DefActor_30868","0:indefinite:1","Copied_Interval_30878","Copied_T-Group_21536"},
           {"par","11200:2600:1","Copied_T-Group_22525","Copied_excl_18114"},
           {"Copied_DefActor_22625","0:indefinite:1","Copied_Interval_22635","Copied_T-Group_22525"},
           {"Copied_DefActor_22761","400:indefinite:1","Copied_Interval_22772","Copied_T-Group_22525"},
           {"Copied_DefActor_22886","800:indefinite:1","Copied_Interval_22897","Copied_T-Group_22525"},
           {"Copied_DefActor_23011","1200:indefinite:1","Copied_Interval_23022","Copied_T-Group_22525"},
           {"Copied_DefActor_23136","1600:indefinite:1","Copied_Interval_23147","Copied_T-Group_22525"},
           {"Copied_DefActor_23261","1800:indefinite:1","Copied_Interval_23272","Copied_T-Group_22525"},
           {"Copied_DefActor_23386","2000:indefinite:1","Copied_Interval_23397","Copied_T-Group_22525"},
           {"Copied_DefActor_23511","2200:indefinite:1","Copied_Interval_23522","Copied_T-Group_22525"},
           {"Copied_DefActor_31374","0:indefinite:1","Copied_Interval_31384","Copied_T-Group_22525"},
           {"DefActor_28471","2000:indefinite:1","Interval_28483","T_Group_17152","0:8$T_Group_790"},
           {"Copied_DefActor_29887","2000:indefinite:1","Copied_Interval_29897","T_Group_17152"}
        } );
        // Each of the eight menu excl rows has an extra field made of "4:", then a group id, then
        // four bracketed slots. Every slot list holds three other menu excl ids and one blank, and
        // none names its own row. The id before the bracket is always the excl_17473 child whose
        // image count equals the button's digit: button 1 names T_Group_17783 with one image, and
        // button 5 names Copied_T-Group_13272 with five. In each button, the first par begins at
        // 0, while the second, holding the focused text and rectangle, begins at indefinite. Every
        // excl_17473 child also begins at indefinite, so none of them starts on timing alone.
        engine.loadTemporalGroup( new String[][]{
                {"T_Group_790"},
                {"NAV_par","0:indefinite:1","T_Group_880","T_Group_790","VK_LEFT;VK_UP;VK_RIGHT;VK_DOWN;VK_ENTER"},
                {"excl","0:indefinite:1","excl_1293","T_Group_880","4:T_Group_17783[ ,Copied_excl_5569,Copied_excl_12752,Copied_excl_15546]"},
                {"par","0:indefinite:1","excl_1293_UnFocusState","excl_1293"},
                {"DefActor_1997","0:indefinite:1","Interval_2009","excl_1293_UnFocusState"},
                {"DefActor_2971","0:indefinite:1","Interval_2979","excl_1293_UnFocusState"},
                {"par","indefinite:indefinite:1","excl_1293_FocusState","excl_1293"},
                {"Copied_DefActor_4912","0:indefinite:1","Copied_Interval_4922","excl_1293_FocusState"},
                {"Copied_DefActor_5048","0:indefinite:1","Copied_Interval_5058","excl_1293_FocusState"},
                {"excl","0:indefinite:1","Copied_excl_5569","T_Group_880","4:T_Group_17972[ ,Copied_excl_8483,Copied_excl_11816,excl_1293]"},
                {"par","0:indefinite:1","Copied_T-Group_5686","Copied_excl_5569"},
                {"Copied_DefActor_5807","0:indefinite:1","Copied_Interval_5817","Copied_T-Group_5686"},
                {"Copied_DefActor_5950","0:indefinite:1","Copied_Interval_5960","Copied_T-Group_5686"},
                {"par","indefinite:indefinite:1","Copied_T-Group_6076","Copied_excl_5569"},
                {"Copied_DefActor_6185","0:indefinite:1","Copied_Interval_6195","Copied_T-Group_6076"},
                {"Copied_DefActor_6328","0:indefinite:1","Copied_Interval_6338","Copied_T-Group_6076"},
                {"excl","0:indefinite:1","Copied_excl_8483","T_Group_880","4:Copied_T-Group_18955[Copied_excl_5569, ,Copied_excl_10402,Copied_excl_15546]"},
                {"par","0:indefinite:1","Copied_T-Group_8601","Copied_excl_8483"},
                {"Copied_DefActor_8722","0:indefinite:1","Copied_Interval_8732","Copied_T-Group_8601"},
                {"Copied_DefActor_8865","0:indefinite:1","Copied_Interval_8875","Copied_T-Group_8601"},
                {"par","indefinite:indefinite:1","Copied_T-Group_8992","Copied_excl_8483"},
                {"Copied_DefActor_9828","0:indefinite:1","Copied_Interval_9838","Copied_T-Group_8992"},
                {"Copied_DefActor_9965","0:indefinite:1","Copied_Interval_9975","Copied_T-Group_8992"},
                {"excl","0:indefinite:1","Copied_excl_10402","T_Group_880","4:Copied_T-Group_19916[Copied_excl_8483, ,Copied_excl_11816,Copied_excl_14601]"},
                {"par","0:indefinite:1","Copied_T-Group_10521","Copied_excl_10402"},
                {"Copied_DefActor_10642","0:indefinite:1","Copied_Interval_10652","Copied_T-Group_10521"},
                {"Copied_DefActor_10786","0:indefinite:1","Copied_Interval_10796","Copied_T-Group_10521"},
                {"par","indefinite:indefinite:1","Copied_T-Group_10914","Copied_excl_10402"},
                {"Copied_DefActor_11023","0:indefinite:1","Copied_Interval_11033","Copied_T-Group_10914"},
                {"Copied_DefActor_11167","0:indefinite:1","Copied_Interval_11177","Copied_T-Group_10914"},
                {"excl","0:indefinite:1","Copied_excl_11816","T_Group_880","4:Copied_T-Group_13272[Copied_excl_5569,Copied_excl_10402, ,Copied_excl_12752]"},
                {"par","0:indefinite:1","Copied_T-Group_11933","Copied_excl_11816"},
                {"Copied_DefActor_12054","0:indefinite:1","Copied_Interval_12064","Copied_T-Group_11933"},
                {"Copied_DefActor_12197","0:indefinite:1","Copied_Interval_12207","Copied_T-Group_11933"},
                {"par","indefinite:indefinite:1","Copied_T-Group_12323","Copied_excl_11816"},
                {"Copied_DefActor_12432","0:indefinite:1","Copied_Interval_12442","Copied_T-Group_12323"},
                {"Copied_DefActor_12575","0:indefinite:1","Copied_Interval_12585","Copied_T-Group_12323"},
                {"excl","0:indefinite:1","Copied_excl_12752","T_Group_880","4:Copied_T-Group_14745[excl_1293,Copied_excl_11816, ,Copied_excl_14601]"},
                {"par","0:indefinite:1","Copied_T-Group_12870","Copied_excl_12752"},
                {"Copied_DefActor_12991","0:indefinite:1","Copied_Interval_13001","Copied_T-Group_12870"},
                {"Copied_DefActor_13134","0:indefinite:1","Copied_Interval_13144","Copied_T-Group_12870"},
                {"par","indefinite:indefinite:1","Copied_T-Group_13261","Copied_excl_12752"},
                {"Copied_DefActor_13370","0:indefinite:1","Copied_Interval_13380","Copied_T-Group_13261"},
                {"Copied_DefActor_13513","0:indefinite:1","Copied_Interval_13523","Copied_T-Group_13261"},
                {"excl","0:indefinite:1","Copied_excl_14601","T_Group_880","4:Copied_T-Group_16301[Copied_excl_15546,Copied_excl_10402,Copied_excl_12752, ]"},
                {"par","0:indefinite:1","Copied_T-Group_14721","Copied_excl_14601"},
                {"Copied_DefActor_14842","0:indefinite:1","Copied_Interval_14852","Copied_T-Group_14721"},
                {"Copied_DefActor_14986","0:indefinite:1","Copied_Interval_14996","Copied_T-Group_14721"},
                {"par","indefinite:indefinite:1","Copied_T-Group_15114","Copied_excl_14601"},
                {"Copied_DefActor_15223","0:indefinite:1","Copied_Interval_15233","Copied_T-Group_15114"},
                {"Copied_DefActor_15367","0:indefinite:1","Copied_Interval_15377","Copied_T-Group_15114"},
                {"excl","0:indefinite:1","Copied_excl_15546","T_Group_880","4:Copied_T-Group_18021[excl_1293,Copied_excl_8483,Copied_excl_14601, ]"},
                {"par","0:indefinite:1","Copied_T-Group_15667","Copied_excl_15546"},
                {"Copied_DefActor_15788","0:indefinite:1","Copied_Interval_15798","Copied_T-Group_15667"},
                {"Copied_DefActor_15932","0:indefinite:1","Copied_Interval_15942","Copied_T-Group_15667"},
                {"par","indefinite:indefinite:1","Copied_T-Group_16061","Copied_excl_15546"},
                {"Copied_DefActor_16170","0:indefinite:1","Copied_Interval_16180","Copied_T-Group_16061"},
                {"Copied_DefActor_16314","0:indefinite:1","Copied_Interval_16324","Copied_T-Group_16061"},
                {"excl","0:indefinite:1","excl_17473","T_Group_790"},
                {"par","indefinite:indefinite:1","T_Group_17783","excl_17473"},
                {"DefActor_18157","0:indefinite:1","Interval_18164","T_Group_17783"},
                {"par","indefinite:indefinite:1","T_Group_17972","excl_17473"},
                {"DefActor_18383","0:indefinite:1","Interval_18390","T_Group_17972"},
                {"DefActor_18588","400:indefinite:1","Interval_18595","T_Group_17972"},
                {"par","indefinite:indefinite:1","Copied_T-Group_18955","excl_17473"},
                {"Copied_DefActor_19055","0:indefinite:1","Copied_Interval_19065","Copied_T-Group_18955"},
                {"Copied_DefActor_19189","400:indefinite:1","Copied_Interval_19200","Copied_T-Group_18955"},
                {"Copied_DefActor_19510","800:indefinite:1","Copied_Interval_19521","Copied_T-Group_18955"},
                {"par","indefinite:indefinite:1","Copied_T-Group_19916","excl_17473"},
                {"Copied_DefActor_20016","0:indefinite:1","Copied_Interval_20026","Copied_T-Group_19916"},
                {"Copied_DefActor_20151","400:indefinite:1","Copied_Interval_20162","Copied_T-Group_19916"},
                {"Copied_DefActor_20275","800:indefinite:1","Copied_Interval_20286","Copied_T-Group_19916"},
                {"Copied_DefActor_20649","1000:indefinite:1","Copied_Interval_20660","Copied_T-Group_19916"},
                {"par","indefinite:indefinite:1","Copied_T-Group_13272","excl_17473"},
                {"Copied_DefActor_13372","0:indefinite:1","Copied_Interval_13382","Copied_T-Group_13272"},
                {"Copied_DefActor_13509","400:indefinite:1","Copied_Interval_13520","Copied_T-Group_13272"},
                {"Copied_DefActor_13863","800:indefinite:1","Copied_Interval_13874","Copied_T-Group_13272"},
                {"Copied_DefActor_14087","1200:indefinite:1","Copied_Interval_14098","Copied_T-Group_13272"},
                {"Copied_DefActor_14327","1600:indefinite:1","Copied_Interval_14338","Copied_T-Group_13272"},
                {"par","indefinite:indefinite:1","Copied_T-Group_14745","excl_17473"},
                {"Copied_DefActor_14845","0:indefinite:1","Copied_Interval_14855","Copied_T-Group_14745"},
                {"Copied_DefActor_14982","400:indefinite:1","Copied_Interval_14993","Copied_T-Group_14745"},
                {"Copied_DefActor_15108","800:indefinite:1","Copied_Interval_15119","Copied_T-Group_14745"},
                {"Copied_DefActor_15234","1200:indefinite:1","Copied_Interval_15245","Copied_T-Group_14745"},
                {"Copied_DefActor_15360","1600:indefinite:1","Copied_Interval_15371","Copied_T-Group_14745"},
                {"Copied_DefActor_15840","1800:indefinite:1","Copied_Interval_15851","Copied_T-Group_14745"},
                {"par","indefinite:indefinite:1","Copied_T-Group_16301","excl_17473"},
                {"Copied_DefActor_16404","0:indefinite:1","Copied_Interval_16414","Copied_T-Group_16301"},
                {"Copied_DefActor_16543","400:indefinite:1","Copied_Interval_16554","Copied_T-Group_16301"},
                {"Copied_DefActor_16671","800:indefinite:1","Copied_Interval_16682","Copied_T-Group_16301"},
                {"Copied_DefActor_16799","1200:indefinite:1","Copied_Interval_16810","Copied_T-Group_16301"},
                {"Copied_DefActor_16927","1600:indefinite:1","Copied_Interval_16938","Copied_T-Group_16301"},
                {"Copied_DefActor_17055","1800:indefinite:1","Copied_Interval_17066","Copied_T-Group_16301"},
                {"Copied_DefActor_17590","2000:indefinite:1","Copied_Interval_17601","Copied_T-Group_16301"},
                {"par","indefinite:indefinite:1","Copied_T-Group_18021","excl_17473"},
                {"Copied_DefActor_18121","0:indefinite:1","Copied_Interval_18131","Copied_T-Group_18021"},
                {"Copied_DefActor_18258","400:indefinite:1","Copied_Interval_18269","Copied_T-Group_18021"},
                {"Copied_DefActor_18384","800:indefinite:1","Copied_Interval_18395","Copied_T-Group_18021"},
                {"Copied_DefActor_18510","1200:indefinite:1","Copied_Interval_18521","Copied_T-Group_18021"},
                {"Copied_DefActor_18636","1600:indefinite:1","Copied_Interval_18647","Copied_T-Group_18021"},
                {"Copied_DefActor_18762","1800:indefinite:1","Copied_Interval_18773","Copied_T-Group_18021"},
                {"Copied_DefActor_18888","2000:indefinite:1","Copied_Interval_18899","Copied_T-Group_18021"},
                {"Copied_DefActor_19472","2200:indefinite:1","Copied_Interval_19483","Copied_T-Group_18021"}
            } );
    }
}
