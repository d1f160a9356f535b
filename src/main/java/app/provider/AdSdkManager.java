/*
 * Keeps one process-wide AdSdkManager that lazily creates and caches one implementation object per
 * bridge interface inside a ComponentRegistry. Each getter checks its registry field, creates the
 * matching Impl class on the first call, stores it, and returns the stored object on later calls.
 * Because repos is public, code that replaces a registry field changes what the matching getter
 * returns.
 */
package app.provider;

import androidx.annotation.NonNull;

import ads.bridge.AdSlotManager;
import ads.bridge.AppInitializer;
import ads.bridge.DynamicViewFactory;
import ads.bridge.ScreenInfo;
import ads.bridge.StatsReporter;
import ads.bridge.TouchTracker;
import ads.bridge.ViewRegistry;
import app.registry.ComponentRegistry;

import impl.AdSlotManagerImpl;
import impl.AppInitializerImpl;
import impl.DynamicViewFactoryImpl;
import impl.ScreenInfoImpl;
import impl.StatsReporterImpl;
import impl.TouchTrackerImpl;
import impl.ViewRegistryImpl;

public class AdSdkManager {
    private AdSdkManager() {
        if (repos == null) repos = new ComponentRegistry();
    }

    /**
     * The holder defers creating the singleton until getInstance first touches it, and JVM class
     * initialization runs that creation once.
     */
    public static class InstanceHolder {
        public static final AdSdkManager instance = new AdSdkManager();
    }

    public static AdSdkManager getInstance() {
        return InstanceHolder.instance;
    }

    public ComponentRegistry repos;

    /**
     * Each getter is tied only to the registry field it checks, even where the getter name and
     * field name differ.
     */
    @NonNull
    public AdSlotManager getStorage() {
        if (repos.cacheStore == null) {
            repos.cacheStore = new AdSlotManagerImpl();
        }
        return repos.cacheStore;
    }

    @NonNull
    public DynamicViewFactory getNetwork() {
        if (repos.logger == null) {
            repos.logger = new DynamicViewFactoryImpl();
        }
        return repos.logger;
    }

    @NonNull
    public StatsReporter getPrefs() {
        if (repos.eventTracker == null) {
            repos.eventTracker = new StatsReporterImpl();
        }
        return repos.eventTracker;
    }

    @NonNull
    public ViewRegistry getDatabase() {
        if (repos.sessionStore == null) {
            repos.sessionStore = new ViewRegistryImpl();
        }
        return repos.sessionStore;
    }

    @NonNull
    public AppInitializer getFiles() {
        if (repos.userProfile == null) {
            repos.userProfile = new AppInitializerImpl();
        }
        return repos.userProfile;
    }

    @NonNull
    public ScreenInfo getCrypto() {
        if (repos.sdkSettings == null) {
            repos.sdkSettings = new ScreenInfoImpl();
        }
        return repos.sdkSettings;
    }

    @NonNull
    public TouchTracker getTimer() {
        if (repos.pendingQueue == null) {
            repos.pendingQueue = new TouchTrackerImpl();
        }
        return repos.pendingQueue;
    }
}
