/* Stand-in for protobuf-lite's ExtensionRegistryLite. */
package com.google.protobuf;

public final class w_2 {
}
