/*
 * Reverse-geocodes one coordinate pair into a display string through the platform Geocoder, asking
 * for a single match. The result joins the first address line, a dash, the second line if present,
 * and the locality. On an IOException it shows a toast and returns an empty string, because
 * nothing is appended before the lookup succeeds.
 */
package com.jallanix.ss.mvp.course.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

public class GetAddressUtil {


    /**
     * Takes longitude before latitude, the reverse of getFromLocation's order, and swaps them in
     * the call below.
     */
    public static String getAddress(double longitude, double latitude, Context context) {
        Geocoder geocoder = new Geocoder(context);
        Log.e("thistt", "the falg is " + Geocoder.isPresent());
        StringBuilder addres = new StringBuilder();
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // Example: lines "A" and "B" with locality "C" give "A-BC", and a single line "A"
                // gives "A-C". With no lines the maximum index is -1, so only the locality is
                // appended.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i == 0) {
                        addres.append(address.getAddressLine(i)).append("-");
                    }
                    if (i == 1) {
                        addres.append(address.getAddressLine(i));
                        break;
                    }
                }
                addres.append(address.getLocality());
                Log.d("thistt", "地址信息--->" + addres);
            }
        } catch (IOException e) {
            Toast.makeText(context, "报错", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        return addres.toString();
    }
}
