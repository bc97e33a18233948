// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.SDKOptions: the options given to NIMClient.init
// (none of them matter to the in-process stand-in).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
