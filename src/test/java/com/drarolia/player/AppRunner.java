/*
 * Runs each test class under Robolectric but keeps the stubserver package out of the sandbox's
 * instrumenting class loader, so that package's classes come from the ordinary test class loader.
 */
package com.drarolia.player;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric, with the server stand-in loaded outside the app's sandbox (one per JVM). */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the configuration Robolectric would choose for this method and adds only the
        // package exclusion, so every other instrumentation rule stays in force.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
