// Stand-in for FlutterFire core's FlutterFirebasePlugin (io.flutter.plugins.firebase.core), which no registry here serves.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlutterFirebasePlugin {
    /** The pool the Firebase plug-ins run their background work on. */
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
