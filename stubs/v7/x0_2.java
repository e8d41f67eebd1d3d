/* Stand-in for gRPC's MethodDescriptor.MethodType. */
package v7;

public enum x0_2 {
    SERVER_STREAMING
}
