/*
 * Server list filters; FAST keeps every server and sorts by ping.
 */
package com.valtavo.lib.feature.serverlist;

public enum Filter {
    ALL, PRO, FREE, FAST
}
