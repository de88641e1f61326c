// Stand-in for an In-App Messaging function type that SignInSuccessHandler takes and applies as a ResultFunction.
package com.google.firebase.inappmessaging.internal;

import app.function.ResultFunction;

public interface i_2 extends ResultFunction {
}
