package com.fendanix.android.ui.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;

/**
 * Wrapper over RegisterBaseActivity that wires the register and about views to register() and
 * showAbout(). Views are looked up on the fly and not kept in fields.
 */
public final class RegisterActivity_
    extends RegisterBaseActivity
    implements org.a.a.c.a_2, org.a.a.c.b_2
{

    private final org.a.a.c.c_2 injector = new org.a.a.c.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to the same call once super.onCreate returns, so
        // whatever was current before is put back afterwards.
        final org.a.a.c.c_2 previousInjector = org.a.a.c.c_2.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast. A view of another type fails with ClassCastException at the caller.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
    }

    /**
     * All implementations of setContentView are overridden, because we can
     * inject the views right after the "setContentView".
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((org.a.a.c.a_2) this);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((org.a.a.c.a_2) this);
    }

    public static RegisterActivity_.RegisterActivityBuilder builder(Context context) {
        return new RegisterActivity_.RegisterActivityBuilder(context);
    }

    @Override
    public void a(org.a.a.c.a_2 viewFinder) {
        View view;
        // The local view is reused for both lookups. Each listener is attached only when its id is
        // present in the current layout.
        view = viewFinder.a(R.id.button_register);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    RegisterActivity_.this.register();
                }

            }
            );
        }
        // Independent of the button above: a missing button does not stop the about link from
        // being wired.
        view = viewFinder.a(R.id.activation_about);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    RegisterActivity_.this.showAbout();
                }

            }
            );
        }
    }

    public static class RegisterActivityBuilder
        extends org.a.a.a.a_2<RegisterActivityBuilder>
    {

        private Fragment fragment;
        private androidx.f.a.d_2 supportFragment;

        public RegisterActivityBuilder(Context context) {
            super(context, RegisterActivity_.class);
        }

        @Override
        public org.a.a.a.e_2 a(int requestCode) {
            // The support fragment takes precedence, then the framework fragment, then an
            // Activity.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        // requestCode is not used on this path, since only an Activity can receive
                        // a result.
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.a.a.a.e_2(b);
        }

    }

}
