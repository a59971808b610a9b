/*
 * Models the platform configuration response: an errcode and errmsg pair plus a data object. data
 * nests three parts: application with client_id and cname, component with five entries (cc, file,
 * h5, oauth, xjapi) each holding one url, and organization with logo_small. Every class is a plain
 * holder with getters and setters, so any nested part stays null when it is never set, and callers
 * reading a component URL must check each level.
 */
package com.jallanix.login.mvp.model.bean;

/**
 * 平台配置（v1/root/deploy/application）
 */
public class UpdateConfigBean {

    /**
     * Defaults to 0 when never set, so an absent errcode reads the same as 0.
     */
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Leaves data out, so printing this object shows only the status fields.
        return "UpdateConfigBean{errcode=" + errcode + ", errmsg='" + errmsg + "'}";
    }

    /**
     * Container for the three config sections; each getter returns null until its setter has run.
     */
    public static class DataBean {
        private ApplicationBean application;
        private ComponentBean component;
        private OrganizationBean organization;

        public ApplicationBean getApplication() {
            return application;
        }

        public void setApplication(ApplicationBean application) {
            this.application = application;
        }

        public ComponentBean getComponent() {
            return component;
        }

        public void setComponent(ComponentBean component) {
            this.component = component;
        }

        public OrganizationBean getOrganization() {
            return organization;
        }

        public void setOrganization(OrganizationBean organization) {
            this.organization = organization;
        }

        public static class ApplicationBean {
            private String client_id;
            private String cname;

            public String getClient_id() {
                return client_id;
            }

            public void setClient_id(String client_id) {
                this.client_id = client_id;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }
        }

        /**
         * Every service entry shares the UrlBean shape, so adding a service means one more UrlBean
         * field with its getter and setter.
         */
        public static class ComponentBean {
            private UrlBean cc;
            private UrlBean file;
            private UrlBean h5;
            private UrlBean oauth;
            private UrlBean xjapi;

            public UrlBean getCc() {
                return cc;
            }

            public void setCc(UrlBean cc) {
                this.cc = cc;
            }

            public UrlBean getFile() {
                return file;
            }

            public void setFile(UrlBean file) {
                this.file = file;
            }

            public UrlBean getH5() {
                return h5;
            }

            public void setH5(UrlBean h5) {
                this.h5 = h5;
            }

            public UrlBean getOauth() {
                return oauth;
            }

            public void setOauth(UrlBean oauth) {
                this.oauth = oauth;
            }

            public UrlBean getXjapi() {
                return xjapi;
            }

            public void setXjapi(UrlBean xjapi) {
                this.xjapi = xjapi;
            }

            /**
             * Wraps a single url string; getUrl returns null when it was never set.
             */
            public static class UrlBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Carries only the organization's small logo address.
         */
        public static class OrganizationBean {
            private String logo_small;

            public String getLogo_small() {
                return logo_small;
            }

            public void setLogo_small(String logo_small) {
                this.logo_small = logo_small;
            }
        }
    }
}
