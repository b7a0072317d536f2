// Stand-in for Tapjoy's purchase/reward request (com.tapjoy.TJActionRequest); the app only passes it on.
package com.tapjoy;

public interface TJActionRequest {
}
