// Stand-in for Minecraft's InputSupplier (yarn net.minecraft.resource.InputSupplier).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@FunctionalInterface
public interface class_7367<T> {
    static class_7367<InputStream> create(Path path) { return () -> Files.newInputStream(path); }
    T get() throws IOException;
}
