/*
 * Crash kinds, each with the lowercase name CrashAssembler writes as crash_type.
 */
package app.monitor.crash.core;

public enum CrashType {
    JAVA("java"),
    CUSTOM_JAVA("custom_java");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
