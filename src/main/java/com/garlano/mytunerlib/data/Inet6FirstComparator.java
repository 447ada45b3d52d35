/*
 * Compares addresses only by IP family, so two addresses of the same family compare as equal.
 */
package com.garlano.mytunerlib.data;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

// Orders IPv6 addresses before the others.
public final class Inet6FirstComparator implements Comparator<InetAddress> {
    @Override
    public int compare(InetAddress addr1, InetAddress addr2) {
        // Swapped arguments: an IPv6 addr1 against an IPv4 addr2 gives compareValues(false, true),
        // which is negative.
        return kotlin.comparisons.ComparisonsKt.compareValues(addr2 instanceof Inet6Address, addr1 instanceof Inet6Address);
    }
}
