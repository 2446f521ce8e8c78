// Stand-in for NeoForge.
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
	/**
	 * These members have no defaults here, unlike NeoForge.
	 */
	String modid();
	Bus bus();
	net.neoforged.api.distmarker.Dist[] value();

	enum Bus { GAME }
}
