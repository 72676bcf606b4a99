/*
 * Thin subclass of okhttp's Android socket adapter that passes the socket class straight through;
 * FLAG is always zero.
 */
package ssl;

public final class AndroidSocketAdapter extends okhttp3.internal.platform.android.AndroidSocketAdapter
{

    public static final int FLAG;

    static
    {
        FLAG = 0;
    }

    public AndroidSocketAdapter(Class socketClass)
    {
        super(socketClass);
    }
}
