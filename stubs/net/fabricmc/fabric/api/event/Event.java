// Stand-in for Fabric API's Event: listeners in order; the invoker is a proxy calling each one.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type) {
        invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.invoke(this, args);
            try { for (T l : listeners) m.invoke(l, args); } catch (InvocationTargetException e) { throw e.getCause(); }
            // Every listener runs and null is returned; Fabric invokers may stop early with a
            // result.
            return null;
        });
    }

    public T invoker() { return invoker; }

    public void register(T listener) { listeners.add(listener); }
}
