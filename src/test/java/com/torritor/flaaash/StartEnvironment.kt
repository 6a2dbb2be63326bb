package com.torritor.flaaash

import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric's test environment with the manifest's content providers installed before Application.onCreate,
 * as on a device: KvInitializer sets up Kv before FlaaashApp reads it. Registered for every test through
 * src/test/resources/META-INF/services/org.robolectric.internal.AndroidSandbox$TestEnvironmentSpec.
 */
class StartEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        // Installs the providers before Application.onCreate, so KvInitializer has set up Kv by
        // the time FlaaashApp reads it.
        setInstallContentProviders(true)
    }

    /**
     * The service file names this class; Robolectric builds StartEnvironment through it.
     */
    class Spec : AndroidSandbox.TestEnvironmentSpec(StartEnvironment::class.java)
}
