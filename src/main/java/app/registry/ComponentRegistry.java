/*
 * A plain holder of seven public component references, from settings, logging and event tracking
 * to cache, session, pending queue and user profile; nothing here sets or checks them.
 */
package app.registry;

import ad.component.CacheStore;
import ad.component.EventTracker;
import ad.component.Logger;
import ad.component.PendingQueue;
import ad.component.SdkSettings;
import ad.component.SessionStore;
import ad.component.UserProfile;

/**
 * 组件注册
 */
public class ComponentRegistry {

    public SdkSettings sdkSettings;
    public Logger logger;
    public EventTracker eventTracker;

    public CacheStore cacheStore;
    public SessionStore sessionStore;
    public PendingQueue pendingQueue;

    public UserProfile userProfile;
}
