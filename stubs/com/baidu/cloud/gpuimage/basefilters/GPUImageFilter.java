// Stand-in for the Baidu cloud media SDK (com.baidu.cloud.gpuimage, not served): a video filter (a type only).
package com.baidu.cloud.gpuimage.basefilters;

public class GPUImageFilter {
}
