/*
 * Plays a timed, keyboard-driven scene on a full-screen MIDP Canvas. The loaders fill tables of
 * actors and build a tree of timed nodes; start then runs a clock thread that repaints at the
 * scene rate. Each paint brings the tree to the current scene time and draws the active actors by
 * depth, and key presses walk the same tree to begin groups, move a button focus, restart or quit.
 * One lock guards all playing state, which the clock thread, paint, key events and the
 * pause/start/destroy calls share. The loaders must run before start, since restart and paint read
 * root.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tellazo.mobile.application.Ctmanmobile;

/**
 * Plays a scene described by three string tables: the actors, their layout and the timing tree.
 * The engine is itself the full-screen Canvas that shows the scene.
 */
public final class SceneEngine extends Canvas implements Runnable
{
    // The buttons' neighbour slots are listed in this order.
    private static final int[] DIRECTIONS = { UP, RIGHT, DOWN, LEFT };
    /**
     * Results of key(): 0 means no node took the key, TAKEN stops the search, QUIT also makes
     * keyPressed exit the MIDlet.
     */
    private static final int TAKEN = 1;
    private static final int QUIT = 2;

    /**
     * Actors by their id (column 1 of an actor row); a node finds its actor by looking up its own
     * kind here.
     */
    private final Hashtable actors = new Hashtable();
    /**
     * Loaded images by file name, so each file is created once.
     */
    private final Hashtable images = new Hashtable();
    /**
     * Timing nodes by id (column 2 of a timing row), used to find parents and the targets of
     * events and buttons.
     */
    private final Hashtable nodes = new Hashtable();
    // Every actor row of the timing tree, lowest depth first.
    private final Vector drawn = new Vector();
    /**
     * Guards the tree and the clock fields against the clock thread, paint, key events and
     * lifecycle calls running at once.
     */
    private final Object lock = new Object();
    /**
     * The last loaded row whose parent id is unknown; every traversal starts here.
     */
    private Node root;
    private Ctmanmobile midlet;
    private Thread clock;
    private int width;
    private int height;
    /**
     * Milliseconds between repaints, from initScene.
     */
    private long period;
    /**
     * Wall-clock time at which scene time 0 falls while running; scene time is now minus base.
     */
    private long base;
    /**
     * Scene time held while paused; start rebuilds base from it so the clock goes on where it
     * stopped.
     */
    private long pausedAt;
    private boolean running;
    private boolean destroyed;

    private static final class Actor
    {
        String type;
        String text;
        Hashtable style = new Hashtable();
        Image image;
        int x, y, w, h, depth;
    }

    private static final class Node
    {
        String kind;
        String extra;
        Actor actor;
        Node parent;
        Vector children = new Vector();
        /**
         * Milliseconds relative to the parent's round; -1 ("indefinite") as begin means only an
         * event starts the node, as dur means it never ends by time.
         */
        long begin, dur, repeat;
        // Playing state: active, begun in the parent's current round, start time, own round.
        boolean active, done;
        long start, round;
        /**
         * For a NAV_par node, the button that has the focus; start resets it to null.
         */
        Node focus;

        Node child(int i)
        {
            return (Node) children.elementAt(i);
        }
    }

    /**
     * Each row is type, id, style, optional text; the style "Key:Value;Key:Value" is split into
     * the actor's style table, and pieces without a key before the colon are skipped.
     */
    public void loadActors(String[][] rows)
    {
        for (int i = 0; i < rows.length; i++)
        {
            Actor a = new Actor();
            a.type = rows[i][0];
            a.text = rows[i].length > 3 ? rows[i][3] : null;
            String[] entries = split(rows[i][2], ';');
            for (int j = 0; j < entries.length; j++)
            {
                int colon = entries[j].indexOf(':');
                if (colon > 0)
                {
                    a.style.put(entries[j].substring(0, colon), entries[j].substring(colon + 1));
                }
            }
            a.image = image((String) a.style.get("FileName"));
            actors.put(rows[i][1], a);
        }
    }

    /**
     * The scene's own size, used to centre it; rate is frames per second, so rate 25 gives a 40 ms
     * period.
     */
    public void initScene(int width, int height, int rate)
    {
        this.width = width;
        this.height = height;
        period = 1000 / rate;
    }

    /**
     * Each row is an actor id and "x,y,w,h,depth"; the actor must already be loaded, or the lookup
     * gives null and the field writes fail.
     */
    public void loadLayout(String[][] rows)
    {
        for (int i = 0; i < rows.length; i++)
        {
            Actor a = (Actor) actors.get(rows[i][0]);
            String[] box = split(rows[i][1], ',');
            a.x = Integer.parseInt(box[0]);
            a.y = Integer.parseInt(box[1]);
            a.w = Integer.parseInt(box[2]);
            a.h = Integer.parseInt(box[3]);
            a.depth = Integer.parseInt(box[4]);
        }
    }

    // Nothing of the scene is passed in the second argument: Ctmanmobile gives null.
    public void loadTemporalRoot(String[][] rows, Object unused)
    {
        loadTemporalGroup(rows);
    }

    // A group's first row holds only its id; the rows after it name their parents themselves.
    public void loadTemporalGroup(String[][] rows)
    {
        // Row columns: kind, "begin:dur:repeat", id, parent id, optional extra.
        for (int i = 0; i < rows.length; i++)
        {
            String[] row = rows[i];
            if (row.length < 4)
            {
                continue;
            }
            Node n = new Node();
            n.kind = row[0];
            n.extra = row.length > 4 ? row[4] : null;
            // A parent must be loaded in an earlier row; an unknown parent id makes this node the
            // root.
            n.parent = (Node) nodes.get(row[3]);
            String[] time = split(row[1], ':');
            // DEPENDENT: from the parent's begin, for as long as it plays.
            n.begin = time.length < 3 ? 0 : number(time[0]);
            n.dur = time.length < 3 ? -1 : number(time[1]);
            n.repeat = time.length < 3 ? 1 : number(time[2]);
            nodes.put(row[2], n);
            if (n.parent == null)
            {
                root = n;
            }
            else
            {
                n.parent.children.addElement(n);
            }
            n.actor = (Actor) actors.get(n.kind);
            if (n.actor != null)
            {
                // Insertion keeps drawn sorted by depth: it walks back past deeper nodes only, so
                // equal depths keep load order, e.g. depths 1,3,3 plus a 2 give 1,2,3,3.
                int k = drawn.size();
                while (k > 0 && ((Node) drawn.elementAt(k - 1)).actor.depth > n.actor.depth)
                {
                    k--;
                }
                drawn.insertElementAt(n, k);
            }
        }
    }

    public void attach(Ctmanmobile midlet)
    {
        // The midlet is kept for exit() on the quit key.
        this.midlet = midlet;
        setFullScreenMode(true);
        Display.getDisplay(midlet).setCurrent(this);
    }

    // The first start plays the scene from the given time; a start after pause goes on from there.
    public void start(int time)
    {
        synchronized (lock)
        {
            if (destroyed || running)
            {
                return;
            }
            // Only the first start creates the clock thread and resets the tree; restart sets
            // pausedAt to time, so the line after it gives base = now - time.
            if (clock == null)
            {
                restart(time);
                clock = new Thread(this, "SceneEngine");
                clock.start();
            }
            // On a later start, pausedAt is the scene time saved by pause, so the clock resumes
            // from it.
            base = System.currentTimeMillis() - pausedAt;
            running = true;
            // Wakes the clock thread waiting in run.
            lock.notifyAll();
        }
    }

    public void pause()
    {
        synchronized (lock)
        {
            // time() must be read before running is cleared, while it still counts from base; a
            // second pause keeps the saved time.
            pausedAt = time();
            running = false;
        }
    }

    public void destroy()
    {
        synchronized (lock)
        {
            // The lock is reentrant, so pause can take it again here.
            pause();
            destroyed = true;
            // Wakes a waiting clock thread so it sees destroyed and ends.
            lock.notifyAll();
        }
    }

    // Redraws at the scene's rate while the clock runs.
    public void run()
    {
        while (true)
        {
            synchronized (lock)
            {
                // Waits without a timeout while paused; only start or destroy wake it.
                while (!running && !destroyed)
                {
                    try
                    {
                        lock.wait();
                    }
                    catch (InterruptedException e)
                    {
                    }
                }
                if (destroyed)
                {
                    return;
                }
            }
            // Called outside the lock, so paint can take the lock without this thread holding it.
            repaint();
            try
            {
                Thread.sleep(period);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    protected void paint(Graphics g)
    {
        synchronized (lock)
        {
            // An inactive root is left as it is, so a finished scene keeps drawing nothing new.
            if (root.active)
            {
                update(root, time());
            }
            // The scene stands in the middle of a screen of another size.
            int dx = (getWidth() - width) / 2;
            int dy = (getHeight() - height) / 2;
            g.translate(dx, dy);
            // drawn is in depth order, so deeper actors are drawn later and stand on top.
            for (int i = 0; i < drawn.size(); i++)
            {
                Node n = (Node) drawn.elementAt(i);
                if (n.active)
                {
                    draw(g, n.actor);
                }
            }
            g.translate(-dx, -dy);
        }
    }

    protected void keyPressed(int keyCode)
    {
        int done;
        synchronized (lock)
        {
            // While paused, keys are dropped so the frozen scene does not change.
            if (!running)
            {
                return;
            }
            long t = time();
            // Brings the tree to the present first, so the key sees the nodes that are active now.
            update(root, t);
            done = key(root, keyCode, getGameAction(keyCode), t);
        }
        if (done == QUIT)
        {
            // Runs outside the lock so exiting cannot wait on it.
            midlet.exit();
        }
    }

    // Gives the key to the first active node that takes it, parents before their children.
    private int key(Node n, int keyCode, int action, long t)
    {
        // An inactive node hides its whole subtree from the key.
        if (!n.active)
        {
            return 0;
        }
        String[] keys = n.extra == null ? new String[0] : split(n.extra, ';');
        if (n.kind.equals("NAV_excl"))
        {
            // Restart, then quit, each matched by its letter.
            for (int i = 0; i < keys.length; i++)
            {
                // Compares the key's character, upper-cased, with the last character of each
                // entry: a match on the first entry restarts at scene time 0, a match on any later
                // entry quits.
                if (Character.toUpperCase((char) keyCode) == keys[i].charAt(keys[i].length() - 1))
                {
                    if (i == 0)
                    {
                        restart(0);
                    }
                    return i == 0 ? TAKEN : QUIT;
                }
            }
        }
        else if (n.kind.equals("NAV_par"))
        {
            for (int i = 0; i < keys.length; i++)
            {
                // Each entry names a key as VK_UP, VK_RIGHT, VK_DOWN, VK_LEFT or VK_ENTER; the key
                // is taken only if its game action is listed and a button has the focus.
                if (action != 0 && action == action(keys[i]) && n.focus != null)
                {
                    navigate(n, action, t);
                    return TAKEN;
                }
            }
        }
        else if (n.extra != null && n.extra.indexOf('$') > 0)
        {
            // EVENT:GAME_ACTION$GROUP
            int dollar = n.extra.indexOf('$');
            // The number after the first colon, before the dollar, is a game action code compared
            // with the key's; the key counts as taken even when the group cannot begin.
            if (action == Integer.parseInt(split(n.extra.substring(0, dollar), ':')[1]))
            {
                begin((Node) nodes.get(n.extra.substring(dollar + 1)), t);
                return TAKEN;
            }
        }
        // Only when this node did not take the key are its children asked, in load order.
        for (int i = 0; i < n.children.size(); i++)
        {
            int done = key(n.child(i), keyCode, action, t);
            if (done != 0)
            {
                return done;
            }
        }
        return 0;
    }

    // The focused button's extra: TARGET[UP,RIGHT,DOWN,LEFT] after its leading "4:".
    private void navigate(Node nav, int action, long t)
    {
        String extra = nav.focus.extra;
        int open = extra.indexOf('[');
        if (action == FIRE)
        {
            // FIRE begins the node named between the first colon and the bracket, e.g.
            // "4:G[a,b,c,d]" begins G.
            begin((Node) nodes.get(extra.substring(extra.indexOf(':') + 1, open)), t);
            return;
        }
        // The slots follow DIRECTIONS, so a RIGHT action reads slot 1; a slot naming no node
        // leaves the focus where it is.
        String[] slots = split(extra.substring(open + 1, extra.indexOf(']')), ',');
        for (int i = 0; i < DIRECTIONS.length; i++)
        {
            Node next = (Node) nodes.get(slots[i].trim());
            if (DIRECTIONS[i] == action && next != null)
            {
                focus(nav, next, t);
            }
        }
    }

    // A button's first child is its normal state, its second the focused one.
    private void focus(Node nav, Node button, long t)
    {
        if (nav.focus != null)
        {
            // Beginning the old button's first child restores its normal look.
            begin(nav.focus.child(0), t);
        }
        nav.focus = button;
        begin(button.child(1), t);
    }

    private static int action(String key)
    {
        // Unknown names give 0, which never equals a game action in key().
        String[] names = { "VK_UP", "VK_RIGHT", "VK_DOWN", "VK_LEFT", "VK_ENTER" };
        int[] actions = { UP, RIGHT, DOWN, LEFT, FIRE };
        for (int i = 0; i < names.length; i++)
        {
            if (names[i].equals(key))
            {
                return actions[i];
            }
        }
        return 0;
    }

    // Plays the scene again from the given time.
    private void restart(long time)
    {
        // Sets the clock so time() gives the given time while running, and pausedAt so it gives
        // the same while paused.
        base = System.currentTimeMillis() - time;
        pausedAt = time;
        // Starting the root at 0 then updating to time replays everything scheduled before that
        // time in one step.
        start(root, 0);
        update(root, time);
    }

    private long time()
    {
        return running ? System.currentTimeMillis() - base : pausedAt;
    }

    // Begins a node on an event, if its parent plays.
    private void begin(Node n, long t)
    {
        // A node whose parent is stopped cannot begin, so events never wake a hidden branch.
        if (n != null && (n.parent == null || n.parent.active))
        {
            start(n, t);
            update(n, t);
        }
    }

    private void start(Node n, long at)
    {
        n.active = true;
        // done marks the node as begun in the parent's round, so update does not start it again
        // until clear resets it.
        n.done = true;
        n.start = at;
        n.round = 0;
        n.focus = null;
        // Descendants are reset so update starts them afresh from this start time.
        clear(n);
        // Under a parent whose kind ends in "excl", at most one child plays: beginning one stops
        // its active siblings.
        if (n.parent != null && n.parent.kind.endsWith("excl"))
        {
            for (int i = 0; i < n.parent.children.size(); i++)
            {
                Node s = n.parent.child(i);
                if (s != n && s.active)
                {
                    stop(s);
                }
            }
        }
    }

    /**
     * Leaves done set, so a stopped node stays stopped until its parent starts a new round or
     * starts again.
     */
    private static void stop(Node n)
    {
        n.active = false;
        clear(n);
    }

    private static void clear(Node n)
    {
        for (int i = 0; i < n.children.size(); i++)
        {
            Node c = n.child(i);
            c.active = false;
            c.done = false;
            clear(c);
        }
    }

    // Brings an active node and its children to scene time t.
    private void update(Node n, long t)
    {
        // E.g. start 2000, t 4500, dur 1000, repeat 3: local is 2500, below 3000, so the node
        // keeps playing in round 2.
        long local = t - n.start;
        if (n.dur >= 0 && local >= n.dur * n.repeat)
        {
            stop(n);
            return;
        }
        // When local time enters a new round, children are cleared so each round replays them from
        // their begin.
        if (n.dur > 0 && local / n.dur != n.round)
        {
            n.round = local / n.dur;
            clear(n);
        }
        // With the example above, the round started at 4000, so a child with begin 300 starts at
        // 4300.
        long roundStart = n.start + (n.dur > 0 ? n.round * n.dur : 0);
        for (int i = 0; i < n.children.size(); i++)
        {
            Node c = n.child(i);
            if (!c.done && c.begin >= 0 && roundStart + c.begin <= t)
            {
                // The child starts at its scheduled time, not t, so a late update still gives it
                // the right local time in update(c, t).
                start(c, roundStart + c.begin);
            }
            if (c.active)
            {
                update(c, t);
            }
        }
        // A NAV_par node with no focus gives it to its first child each time it is updated.
        if (n.kind.equals("NAV_par") && n.focus == null && n.children.size() > 0)
        {
            focus(n, n.child(0), t);
        }
    }

    private void draw(Graphics g, Actor a)
    {
        if (a.type.equals("Image"))
        {
            if (a.image != null)
            {
                // Images are drawn at their top-left corner in their own size; an image that
                // failed to load draws nothing.
                g.drawImage(a.image, a.x, a.y, Graphics.TOP | Graphics.LEFT);
            }
            return;
        }
        String fill = (String) a.style.get("FillPaint");
        String line = (String) a.style.get("LinePaint");
        if (a.type.equals("Text"))
        {
            Font font = font(a.style);
            boolean center = "center".equalsIgnoreCase((String) a.style.get("Alignment"));
            g.setFont(font);
            // Paint values are hex RGB; text uses the line paint as its colour.
            g.setColor(Integer.parseInt(line, 16));
            // The text is centred vertically in the box and, with center alignment, horizontally
            // on the box's middle.
            g.drawString(a.text, center ? a.x + a.w / 2 : a.x, a.y + (a.h - font.getHeight()) / 2,
                    Graphics.TOP | (center ? Graphics.HCENTER : Graphics.LEFT));
            return;
        }
        boolean round = a.type.equals("RoundRectangle");
        // Arcs of 0 make the round-rect calls draw plain rectangles for other types.
        int arcW = round ? number(a.style, "ArcWidth", 0) : 0;
        int arcH = round ? number(a.style, "ArcHeight", 0) : 0;
        if (fill != null)
        {
            g.setColor(Integer.parseInt(fill, 16));
            g.fillRoundRect(a.x, a.y, a.w, a.h, arcW, arcH);
        }
        if (line != null)
        {
            g.setColor(Integer.parseInt(line, 16));
            // A line of width n is drawn as n nested outlines, each inset one more pixel; the -1
            // keeps the outer one inside the box, since drawRoundRect covers w + 1 pixels.
            for (int i = number(a.style, "LineWidth", 1) - 1; i >= 0; i--)
            {
                g.drawRoundRect(a.x + i, a.y + i, a.w - 1 - 2 * i, a.h - 1 - 2 * i, arcW, arcH);
            }
        }
    }

    private static Font font(Hashtable style)
    {
        String size = (String) style.get("FontSize");
        // Every Text row's FontFamily is FACE_SYSTEM.
        return Font.getFont(Font.FACE_SYSTEM,
                "bold".equalsIgnoreCase((String) style.get("FontStyle")) ? Font.STYLE_BOLD : Font.STYLE_PLAIN,
                "LARGE".equals(size) ? Font.SIZE_LARGE : "SMALL".equals(size) ? Font.SIZE_SMALL : Font.SIZE_MEDIUM);
    }

    // Actors that share a file share one image.
    private Image image(String fileName)
    {
        // A file that fails to load is not cached, so the next actor naming it tries again.
        Image image = fileName == null ? null : (Image) images.get(fileName);
        if (fileName != null && image == null)
        {
            try
            {
                image = Image.createImage(fileName);
                images.put(fileName, image);
            }
            catch (IOException e)
            {
            }
        }
        return image;
    }

    private static int number(Hashtable style, String key, int otherwise)
    {
        String value = (String) style.get(key);
        // A missing key gives the default; a present non-number throws NumberFormatException.
        return value == null ? otherwise : Integer.parseInt(value);
    }

    // "indefinite" is -1.
    private static long number(String value)
    {
        return value.equals("indefinite") ? -1 : Long.parseLong(value);
    }

    /**
     * Keeps empty pieces: "a;;b" gives three parts, "a;" gives "a" and "", and a string without
     * the separator gives one part.
     */
    private static String[] split(String s, char separator)
    {
        Vector parts = new Vector();
        int from = 0;
        for (int at = s.indexOf(separator); at >= 0; at = s.indexOf(separator, from))
        {
            parts.addElement(s.substring(from, at));
            from = at + 1;
        }
        parts.addElement(s.substring(from));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
