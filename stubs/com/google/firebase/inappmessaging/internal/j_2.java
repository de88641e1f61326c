// Stand-in for an In-App Messaging function type that SignInSuccessHandler takes and applies as an RxJava Function.
package com.google.firebase.inappmessaging.internal;

import io.reactivex.functions.Function;

public interface j_2 extends Function {
}
