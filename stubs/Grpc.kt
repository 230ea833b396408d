// Stand-in for the IDE's copy of gRPC: aliases to gRPC's own classes.
package com.android.tools.idea.io.grpc

typealias Status = io.grpc.Status
typealias StatusRuntimeException = io.grpc.StatusRuntimeException
