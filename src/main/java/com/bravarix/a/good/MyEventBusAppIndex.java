/*
 * Gives EventBus a prebuilt table of subscriber methods for six app classes, so it can find them
 * by class without scanning methods one by one. The static block fills SUBSCRIBER_INDEX once, when
 * the class is first loaded, by passing each SimpleSubscriberInfo to putIndex. After that,
 * getSubscriberInfo only reads the map. A class missing from the map gets null, which leaves its
 * methods to EventBus's reflective search.
 */
package com.bravarix.a.good;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import xs.weishuitang.book.MainActivity;
import xs.weishuitang.book.activity.FictionAndComicDetailsTableActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.entitty.BookReadScheduleData;
import xs.weishuitang.book.entitty.event.TabSelect;
import xs.weishuitang.book.entitty.event.TabSelectEvent;
import xs.weishuitang.book.event.BookInfoRefreshEvent;
import xs.weishuitang.book.event.FictionEvaluateEvent;
import xs.weishuitang.book.event.FinishEvent;
import xs.weishuitang.book.event.SeedEvent;
import xs.weishuitang.book.event.ToCharge;
import xs.weishuitang.book.fragment.FictionAndComicDetailsFragment;
import xs.weishuitang.book.fragment.WelfareCenterFragment;

public class MyEventBusAppIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. It is written only from the static block through
     * putIndex.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument lets EventBus also check superclasses. Each method name must match a
        // method on that class that takes exactly one parameter of the listed event type, or
        // registering that class fails in EventBus.
        putIndex(new SimpleSubscriberInfo(WelfareCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TabSelectEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FictionAndComicDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("seedevent", SeedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bookInfoRefreshEvent", BookInfoRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("fictionEvaluateEvent", FictionEvaluateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("BookReadScheduleDataEvent", BookReadScheduleData.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FictionReadContentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("seedevent", SeedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bookInfoRefreshEvent", BookInfoRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FictionAndComicDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("BookReadScheduleDataEvent", BookReadScheduleData.class, ThreadMode.MAIN),
        }));

        // The onEvent entry gives no thread mode, so EventBus's default, POSTING, applies:
        // ToCharge is delivered on whatever thread posts it, while the other entries use MAIN.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ToCharge.class),
            new SubscriberMethodInfo("selecTab", TabSelect.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FictionAndComicDetailsTableActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventFinish", FinishEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // A second info for the same class replaces the first, because HashMap.put overwrites the
        // value for an existing key.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The map lookup alone gives the result: null for any class not indexed above.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
