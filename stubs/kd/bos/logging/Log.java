/*
 * Stand-in for the application platform's logger: info with {} placeholders.
 */
package kd.bos.logging;

public interface Log {
    void info(String format, Object... args);
}
