-- The UMM tables, columns and sequences that the EJB reads and writes.

CREATE TABLE umm_users (
  user_id       NUMBER(10) PRIMARY KEY,
  username      VARCHAR2(100),
  password      RAW(2000),
  firstName     VARCHAR2(100),
  lastName      VARCHAR2(100),
  email         VARCHAR2(200),
  address1      VARCHAR2(200),
  address2      VARCHAR2(200),
  city          VARCHAR2(100),
  state         VARCHAR2(100),
  postalCode    VARCHAR2(20),
  phone         VARCHAR2(50),
  status        VARCHAR2(1),
  umm_admin     VARCHAR2(1),
  datecreated   DATE,
  datemodified  DATE,
  is_ldap_user  VARCHAR2(1)
);

CREATE TABLE umm_application_mapping (
  application_mapping_id  NUMBER(10) PRIMARY KEY,
  user_id                 NUMBER(10),
  application_id          NUMBER(10),
  user_type               NUMBER(10),
  department_id           NUMBER(10)
);

CREATE TABLE umm_groups (
  group_id             NUMBER(10) PRIMARY KEY,
  defult_group_access  NUMBER(10)
);

CREATE TABLE umm_group_mapping (
  group_mapping_id            NUMBER(10) PRIMARY KEY,
  user_id                     NUMBER(10),
  application_mapping_id      NUMBER(10),
  group_id                    NUMBER(10),
  group_type_id               NUMBER(10),
  default_ldap_group_updated  VARCHAR2(1)
);

CREATE TABLE umm_ldap_user_rejection_list (
  username        VARCHAR2(100),
  application_id  NUMBER(10),
  group_id        NUMBER(10)
);

CREATE SEQUENCE umm_users_seq;
CREATE SEQUENCE UMM_APPLICATION_MAPPING_SEQ;
CREATE SEQUENCE UMM_GROUP_MAPPING_SEQ;
