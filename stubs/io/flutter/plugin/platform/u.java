/* Stand-in for a Flutter engine platform-view internal: e(flag) is the one call w_2 makes on it. */
package io.flutter.plugin.platform;

public interface u {
    void e(boolean flag);
}
