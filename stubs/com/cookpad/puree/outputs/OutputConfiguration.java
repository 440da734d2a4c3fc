// Stand-in for Puree's OutputConfiguration.
package com.cookpad.puree.outputs;

public class OutputConfiguration {
    /** flush interval in milliseconds */
    public int a = 2 * 60 * 1000;
    /** logs per request */
    public int b = 100;
    /** retries of a failed batch */
    public int c = 5;
}
