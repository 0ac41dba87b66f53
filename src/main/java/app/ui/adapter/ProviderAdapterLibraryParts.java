package app.ui.adapter;

// ProviderAdapter.onBindViewHolder's inlined copy of Glide.with(view) (the request manager of the
// fragment or activity hosting the image view), moved out of it: the adapter now calls Glide.with.
// Kept out of the build.

final class ProviderAdapterLibraryParts {
    void requestManager() {
        i3.h_2 retriever = com.bumptech.glide.b_2.c(appCompatImageView.getContext());
        com.bumptech.glide.i_2 requests;
        if (p3.k_2.g()) {
            requests = retriever.f(appCompatImageView.getContext().getApplicationContext());
        } else {
            x7.y_2.k(appCompatImageView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = i3.h_2.a(appCompatImageView.getContext());
            // When no activity is found behind the view's context, requests come from the
            // application context.
            if (activity != null) {
                // The first branch searches fragments listed by fragmentActivity.l(), and the
                // other searches the platform android.app fragment manager. Both follow the same
                // steps.
                if (activity instanceof Q1.A_2) {
                    Q1.A_2 fragmentActivity = (Q1.A_2) activity;
                    u.e_2 viewFragments = retriever.f;
                    // The map is cleared before it is filled, and again after the search, so it
                    // holds no views or fragments between binds.
                    viewFragments.clear();
                    i3.h_2.c((List) fragmentActivity.l().c.n(), viewFragments);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    Q1.w_2 hostFragment = null;
                    // Walks from the image view up to the content view; the first ancestor that is
                    // a fragment's view gives the host fragment. The instanceof check ends the
                    // walk before the parent cast when the view is detached or its parent is not a
                    // View.
                    for (View current = appCompatImageView; !current.equals(contentView); current = (View) current.getParent()) {
                        hostFragment = (Q1.w_2) viewFragments.get(current);
                        if (hostFragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewFragments.clear();
                    // With no host fragment, the activity supplies the requests.
                    requests = hostFragment != null ? retriever.d(hostFragment) : retriever.e(fragmentActivity);
                } else {
                    u.e_2 viewFragments = retriever.g;
                    viewFragments.clear();
                    retriever.b(activity.getFragmentManager(), viewFragments);
                    View contentView = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (View current = appCompatImageView; !current.equals(contentView); current = (View) current.getParent()) {
                        fragment = (Fragment) viewFragments.get(current);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewFragments.clear();
                    if (fragment == null) {
                        if (p3.k_2.g()) {
                            requests = retriever.f(activity.getApplicationContext());
                        } else {
                            // A destroyed activity is rejected before any lookup on its fragment
                            // manager.
                            if (activity.isDestroyed()) {
                                throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                            }
                            i3.g managerFragment = retriever.g(activity.getFragmentManager(), null, i3.h_2.i(activity));
                            requests = managerFragment.q;
                            // Requests are created once and stored in managerFragment.q, so later
                            // binds reuse them.
                            if (requests == null) {
                                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.b(activity);
                                requests = new com.bumptech.glide.i_2(glide, managerFragment.n, managerFragment.o, activity);
                                managerFragment.q = requests;
                            }
                        }
                    } else {
                        // A fragment that is not yet attached has no activity to build requests
                        // from, so the load is refused.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (p3.k_2.g()) {
                            requests = retriever.f(fragment.getActivity().getApplicationContext());
                        } else {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Activity parentActivity = fragment.getActivity();
                            i3.g managerFragment = retriever.g(childFragmentManager, fragment, fragment.isVisible());
                            requests = managerFragment.q;
                            if (requests == null) {
                                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.b(parentActivity);
                                requests = new com.bumptech.glide.i_2(glide, managerFragment.n, managerFragment.o, parentActivity);
                                managerFragment.q = requests;
                            }
                        }
                    }
                }
            } else {
                requests = retriever.f(appCompatImageView.getContext().getApplicationContext());
            }
        }
    }
}
