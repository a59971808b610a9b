/*
 * Empty class that only carries the data binding @BindingBuildInfo annotation.
 */
package com.jallanix.ss;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
