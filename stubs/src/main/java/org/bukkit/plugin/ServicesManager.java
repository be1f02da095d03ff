// Stand-in for the Bukkit server API, not the real one: only the members the plug-in calls.
package org.bukkit.plugin;

public interface ServicesManager {
	//null when nothing provides the service
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
