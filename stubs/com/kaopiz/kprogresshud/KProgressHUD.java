// Stand-in for com.kaopiz:kprogresshud's progress dialog, which no registry here serves. The list
// adapters only declare a KProgressHUD field and call nothing on it, so it has no members.
package com.kaopiz.kprogresshud;

public class KProgressHUD {
}
