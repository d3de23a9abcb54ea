/*
 * Drives the licence check through its public calls against bound test binders and records every
 * answer in events, in order. check() builds the checker with a fresh key, starts it and runs the
 * main looper. A test then waits on the answered latch, because an answer can arrive on another
 * thread. One test primes the shared policy before the check. The others differ in which binder
 * serve() installs: the refusing server, or one that stays silent.
 */
package com.unity3d.player.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.util.Base64;

import host.LicensingServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The licence check against the licensing server's stand-in, which always refuses. */
@RunWith(RobolectricTestRunner.class)
public class LicenceCheckTest {

    /**
     * The answer fields below are built once per test, because JUnit creates a new instance of
     * this class for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This list is thread-safe because the callback can be called from the checker's own thread
     * while the test thread reads the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<String>();
    /**
     * The count of one is released by the first answer, whether it allows or refuses.
     */
    private final CountDownLatch answered = new CountDownLatch(1);

    /** A policy as a caller writes it: access only after a licensed answer. */
    private final i policy = new i() {
        // This starts false, so the policy refuses until it has been given a 0x100 response.
        boolean allowed;

        public void a(int response, String rawData) {
            events.add("policy " + response + " " + rawData);
            allowed = response == 0x100;
        }

        public boolean a() {
            return allowed;
        }
    };

    private final f callback = new f() {
        public void a() {
            events.add("allowed");
            answered.countDown();
        }

        public void b() {
            events.add("not allowed");
            answered.countDown();
        }
    };

    /** A licensing service that never answers. */
    private final d.a silentServer = new d.a() {
        public void a(int nonce, String packageName, c listener) {
        }
    };

    /**
     * Generates a new 2048-bit RSA key for each check and encodes the X.509 public key as Base64
     * on a single line. The server never sends signed data here, so the key only needs to be
     * accepted by the constructor.
     */
    private static String publicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
    }

    /**
     * Robolectric hands this binder, under the given component name, to any bindService made after
     * this call.
     */
    private void serve(d.a server) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("licensing", "Server"), server);
    }

    private e check() throws Exception {
        e checker = new e(app, policy, publicKey());
        checker.a(callback);
        // Idling the main looper runs the posted binding and connection callbacks before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return checker;
    }

    @Test
    public void refusalReachesTheCallback() throws Exception {
        serve(new LicensingServer());
        e checker = check();
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // The order matters: the policy must be told -1 with null data before the callback hears
        // the refusal.
        assertEquals(Arrays.asList("policy -1 null", "not allowed"), events);
        System.out.println("licence check: " + events);
        // Ends the checker so its thread and binding do not outlive the test.
        checker.a();
    }

    @Test
    public void aPolicyThatAllowsAnswersAtOnceWithoutBinding() throws Exception {
        // Primes the policy with an allowing answer. The clear then drops that entry, so only the
        // check's own events are compared.
        policy.a(0x100, "licensed before");
        events.clear();
        check();
        assertEquals(Arrays.asList("allowed"), events);
        // The callback must already have been called when check() returns, with no service bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void noAnswerWithinTenSecondsIsARefusal() throws Exception {
        serve(silentServer);
        check();
        // After 9900 of the 10000 ms there must still be no answer, even when the test waits
        // another 200 ms in real time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(9900));
        assertFalse(answered.await(200, TimeUnit.MILLISECONDS));
        // The last 100 ms reaches exactly ten seconds, and the refusal must follow.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("policy -1 null", "not allowed"), events);
    }

    @Test
    public void aKeyThatIsNoBase64RsaKeyIsRefused() {
        for (String key : new String[] {"no base64 !", "AAAA"}) {
            try {
                new e(app, policy, key);
                // Reached only if the constructor accepted the key. The key then becomes the
                // failure message.
                fail(key);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void endingTheCheckerUnbindsAndQuitsItsThread() throws Exception {
        serve(silentServer);
        // Taking a snapshot of the threads before the check lets the test pick out the new thread
        // named after the package.
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        e checker = check();
        Thread thread = null;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().equals(app.getPackageName())) {
                thread = t;
            }
        }
        checker.a();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // Exactly one service connection must have been unbound.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
