/*
 * Runs a request and reply exchange with a bound remote service for callbacks of type f. a(f)
 * either answers at once when g.a() is true, or it builds a request, queues it and binds to the
 * service whose action comes from the decoded bytes. Once connected, queued requests are sent
 * through d_3 and tracked in k until a reply or a ten-second timeout handles them. Replies and
 * timeouts run on a private HandlerThread, the connection is unbound when k empties, and a()
 * unbinds and stops that thread.
 */
package com.unity3d.player.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public final class e
    implements ServiceConnection
{

    /**
     * encodedPublicKey must decode to an X.509 RSA key, or the constructor throws
     * IllegalArgumentException; the HandlerThread started here is named after the package and runs
     * until a() quits its looper.
     */
    public e(Context context, i policy, String encodedPublicKey)
    {
        d_3 = null;
        k = new HashSet();
        l = new LinkedList();
        f_2 = context;
        g = policy;
        e_3 = a(encodedPublicKey);
        i = f_2.getPackageName();
        j = a(context, i);
        HandlerThread handlerthread = new HandlerThread(i);
        handlerthread.start();
        h = new Handler(handlerthread.getLooper());
    }

    /**
     * Returns the version code as text, or "" when the package is not found.
     */
    private static String a(Context context, String packageName)
    {
        String versionCode = "";
        try
        {
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
        }
        catch(PackageManager.NameNotFoundException namenotfoundexception) {
        }
        return versionCode;
    }

    private static PublicKey a(String encodedKey)
    {
        try
        {
            byte[] bytearray = com.unity3d.player.b.a.a(encodedKey);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytearray));
        }
        catch (NoSuchAlgorithmException nsae)
        {
        	throw new RuntimeException(nsae);
        }
        catch(com.unity3d.player.b.b decodeException)
        {
        	throw new IllegalArgumentException(decodeException);
        }
        catch (InvalidKeySpecException ikse)
        {
        	throw new IllegalArgumentException(ikse);
        }
    }

    /**
     * Removes a finished request; when no request is left in flight, the service is unbound, so
     * the next a(f) binds again.
     */
    private synchronized void a(g request)
    {
        k.remove(request);
        if(k.isEmpty())
        {
            c();
        }
    }

    /**
     * Drains the pending queue l; each request is sent with its own reply callback and added to k,
     * while a RemoteException sends it to b(request). It runs under the lock, because the
     * synchronized a(f) and onServiceConnected call it.
     */
    private void b()
    {
        do
        {
            g request = (g)l.poll();
            if(request == null)
            {
                break;
            }
            
            try
            {
                d_3.a(request.b(), request.c(), new a(request));
                k.add(request);
            }
            catch(RemoteException remoteexception)
            {
                b(request);
            }
        } while(true);
        
        return;
    }

    // Lets the inner callback drop a finished request.
    static void access$4100(e connection, g request)
    {
    	connection.a(request);
    }

    /**
     * Records g.a(-1, null), then calls request.a().a() if g.a() afterwards reports true, and
     * request.a().b() otherwise.
     */
    private synchronized void b(g request)
    {
        g.a(-1, null);
        if(g.a())
            request.a().a();
        else
            request.a().b();
    }

    /**
     * An IllegalArgumentException from unbindService is ignored, and d_3 is cleared either way.
     */
    private void c()
    {
        if(d_3 != null)
        {
            try
            {
                f_2.unbindService(this);
            }
            catch (IllegalArgumentException iae){
            	
            }

            d_3 = null;
        }
    }

    /**
     * Once the looper has quit, work posted to h, such as pending timeouts and replies, is no
     * longer processed.
     */
    public final synchronized void a()
    {
        c();
        h.getLooper().quit();
    }

    public final synchronized void a(f callback)
    {
        if(g.a())
        {
        	callback.a();
        } else
        {
            // c.nextInt() gives each request a random int; i and j supply the package name and the
            // version code.
            g request = new g(g, new b(), callback, c.nextInt(), i, j);
            if(d_3 == null)
            {
                try
                {
                    // The action string is built from the decoded bytes in b; flag 1 is
                    // Context.BIND_AUTO_CREATE.
                    Intent intent = new Intent(new String(b));
                    if(f_2.bindService(intent, this, 1))
                    {
                        // The request waits in l until onServiceConnected drains it.
                        l.offer(request);
                    } else
                    {
                        // If the bind fails, the request is handled at once through b(request)
                        // without being sent.
                        b(request);
                    }
                }
                catch (SecurityException securityexception) {
                    f.a errorCode = f.a.MISSING_PERMISSION;
                }
            } else
            {
                // Already bound, so the request is queued and sent at once.
                l.offer(request);
                b();
            }
        }
    }

    public final synchronized void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
    	// Wraps the binder through d.a.a, then sends everything queued while the bind was in
    	// progress.
    	d_3 = d.a.a(ibinder);
        b();
    }

    public final synchronized void onServiceDisconnected(ComponentName componentname)
    {
    	// Requests already in k stay there, and their timeouts still run.
    	d_3 = null;
    }

   
    /**
     * Reply callback for a single request; it is created for each send and posts its own timeout
     * on h in the constructor.
     */
    final class a extends c.a
    {

        final e outer$0$()
        {
            return e.this;
        }

        @Override
        public final void a(int responseCode, String signedData, String signature)
        {
        	// Moves the reply to the handler thread, where the timeout also runs, so the two are
        	// handled one after the other.
        	h.post(new Runnable() {

				// Inside this runnable, c and b are the inner class's timeout runnable and
				// request, which hide the outer SecureRandom c and action bytes b.
				@Override
				public void run() {
					// the answer arrived, so the timeout must not fire any more
					h.removeCallbacks(c);
					// A negative code or null signedData is handled like a failed send; after
					// that, every reply, valid or not, removes the request from k.
					if(responseCode < 0 || signedData == null)
					{
					    outer$0$().b(b);
					}
					e.access$4100(outer$0$(), b);
				}
			});
        }

        final g b;
        Runnable c;
        public a(g request)
        {
            b = request;
            e.a callback = this;
            // gives up on the request when the service does not answer within ten seconds
            c = new Runnable() {

				@Override
				public final void run() {
				      callback.outer$0$().b(callback.b);
	                   e.access$4100(callback.outer$0$(), callback.b);
				}
			};
            // 10000 ms; if the reply comes first, its runnable removes this one from h.
            h.postDelayed(c, 10000L);
        }
    }


    /**
     * The static block negates these bytes in place, so after the class loads a_4 holds the
     * negated values.
     */
    protected static byte[] a_4 = {
            -99, -111, -109, -46, -97, -110, -100, -114, -111, -105, 
            -100, -46, -118, -101, -110, -100, -105, -110, -103, -46, 
            -108, -105, -99, -101, -110, -115, -105, -110, -103, -46, 
            -73, -76, -105, -99, -101, -110, -115, -101, -82, -101, 
            -115, -117, -108, -116, -76, -105, -115, -116, -101, -110, 
            -101, -114
        };
    /**
     * Filled once in the static block and used as the bind action.
     */
    protected static byte[] b;
    private static final SecureRandom c;
    private final Context f_2;
    private Handler h;
    private final String i;
    PublicKey e_3;
    /**
     * Requests sent and waiting for a reply or a timeout; when it becomes empty, the service is
     * unbound.
     */
    final Set k;
    /**
     * Requests waiting for a connection before they are sent.
     */
    private final Queue l;
    private final i g;
    /**
     * Non-null only while the service is bound.
     */
    private d d_3;
    private final String j;

    // Decodes the service action that is bound to.
    static 
    {
        byte suffix[] = {
            54, 51, 22, 28, 26, 17, 12, 22, 17, 24, 
            44, 26, 13, 9, 22, 28, 26
        };
        // 30 prefix bytes plus 17 suffix bytes gives 47; the loop visits all 52 entries of a_4,
        // but only the first 30 go into b.
        b = new byte[suffix.length + 30];
        for(int index = 0; index < a_4.length; index++)
        {
            a_4[index] = (byte)-a_4[index];
            if(index < 30)
            {
                b[index] = a_4[index];
                // For indices 0 to 16, the suffix byte is XORed with 0x7f and stored from offset
                // 30 onward.
                if(index < suffix.length)
                    b[index + 30] = (byte)(suffix[index] ^ 0x7f);
            }
        }

        c = new SecureRandom();
    }

}
