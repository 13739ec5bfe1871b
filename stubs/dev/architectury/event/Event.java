// Stand-in for Architectury's Event: listeners in order, invoker() calls each (shares the Fabric Event stand-in's code).
package dev.architectury.event;

public class Event<T> extends net.fabricmc.fabric.api.event.Event<T> {
    public Event(Class<T> type) { super(type); }
}
