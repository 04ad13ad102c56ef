/**
 * Only pulls in the Remotery binding module transitively for code that requires these natives.
 */
module org.lwjgl.remotery.natives {
	/* implied requires: version "9.0.4" */
	requires transitive org.lwjgl.remotery;
}
