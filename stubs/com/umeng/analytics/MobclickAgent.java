package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Umeng's event analytics: events are kept in memory in the order sent. */
public class MobclickAgent {
    private static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static List<String> getEvents() {
        return events;
    }
}
