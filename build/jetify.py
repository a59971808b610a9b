#!/usr/bin/env python3
"""Jetifier's job for the libraries that still name the support library (ARouter, players): rewrites their
class files' references from android.support to the androidx classes the app has."""
import os, struct, sys

MAP = [(b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
       (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
       (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
       (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
       (b"android/support/v4/content/FileProvider", b"androidx/core/content/FileProvider"),
       (b"android/support/v7/app/", b"androidx/appcompat/app/"),
       (b"android/support/v7/view/", b"androidx/appcompat/view/"),
       (b"android/support/annotation/", b"androidx/annotation/")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    out, i = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    slot = 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in MAP:
                s = s.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        slot += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


for root, dirs, files in os.walk(sys.argv[1]):
    if os.path.relpath(root, sys.argv[1]).startswith("android"):
        continue
    for f in files:
        p = os.path.join(root, f)
        if f.endswith(".class"):
            data = open(p, "rb").read()
            if b"android/support/" in data:
                open(p, "wb").write(jetify(data))
