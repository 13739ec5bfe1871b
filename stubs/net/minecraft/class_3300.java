// Stand-in for yarn net.minecraft.resource.ResourceManager: a marker.
package net.minecraft;

public interface class_3300 {}
