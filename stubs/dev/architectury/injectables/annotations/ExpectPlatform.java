// Stand-in for Architectury's @ExpectPlatform: a plain marker (the bodies already call the Fabric implementations).
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform {
}
