// Stand-in for the ads SDK's payload object.
package com.google.android.gms.internal.ads;

public class z3_2 {
}
